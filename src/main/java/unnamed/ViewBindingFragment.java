package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/**
 * A widget's page with a view binding: B (the type argument) is inflated as the page's view, the
 * widget ids come from the arguments SDKFunctionActivity gives, then initViews runs.
 */
public abstract class ViewBindingFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    public int systemWidgetId;
    public String serialId;

    public abstract void initViews();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException without arguments; a missing id reads as 0
        // or null.
        systemWidgetId = requireArguments().getInt(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID);
        serialId = requireArguments().getString(SDKFunctionActivity.EXTRA_SERIAL_ID);
        // The cast is unchecked: a result that is not a B fails only where binding is used.
        binding = (B) BaseFeature.inflate(this, inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after binding and both ids are set, so initViews can use them.
        initViews();
    }
}
