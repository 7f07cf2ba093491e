package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;


/**
 * A design panel with a view binding: B (the type argument) is inflated, then initView and
 * updateView get the widget config.
 */
public abstract class DataBindingFeature<B extends ViewBinding> extends DesignOption {
    public B binding;

    public abstract void initView(WidgetConfig config);

    public abstract void updateView(WidgetConfig config);

    @Override
    @SuppressWarnings("unchecked")
    protected View onCreateView(ViewGroup parent) {
        // BaseFeature.inflate must yield a B for this class; the cast is unchecked.
        binding = (B) BaseFeature.inflate(this, LayoutInflater.from(getHostContext()), parent, false);
        // initView runs once before the first updateView, and both get the same config.
        initView(getConfig());
        updateView(getConfig());
        return binding.getRoot();
    }
}
