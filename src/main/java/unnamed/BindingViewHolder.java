package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A list row holding its view binding. */
public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    /**
     * The binding's root becomes the row's item view.
     */
    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
