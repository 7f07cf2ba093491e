package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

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
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (B) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(getHostContext()), parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName(), e);
        }
        initView(getConfig());
        updateView(getConfig());
        return binding.getRoot();
    }
}
