package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * One panel of a widget's design page, shown through its view binding B. It reads the widget's
 * settings and writes them back with {@link #putSetting}; each write reaches the page's host and
 * redraws the panel ({@link #onUpdate}).
 */
public abstract class BaseFeature<B extends ViewBinding> {

    /** Told each write of the settings. */
    public interface Host {
        void onSettingsChanged(WidgetConfig settings);
    }

    public B binding;
    private Context context;
    private WidgetConfig settings;
    private Host host;

    /** Inflates B (by its static inflate(LayoutInflater, ViewGroup, boolean)) into parent. */
    @SuppressWarnings("unchecked")
    public View attach(ViewGroup parent, WidgetConfig settings, Host host) {
        this.context = parent.getContext();
        this.settings = settings;
        this.host = host;
        // Settings and host are set before onInit runs, so a write made in onInit already reaches
        // the host and redraws.
        binding = (B) inflate(this, LayoutInflater.from(context), parent, true);
        onInit(settings);
        return binding.getRoot();
    }

    /** Inflates the binding type that owner's class gives its generic superclass. */
    static ViewBinding inflate(Object owner, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // B is taken from the direct generic superclass, so a panel class must itself extend
        // BaseFeature with a concrete binding type. Otherwise this cast throws ClassCastException.
        Class<?> type = (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attach);
        } catch (ReflectiveOperationException e) {
            // A binding type without that static inflate method fails here, named by its class.
            throw new IllegalStateException(type.getName(), e);
        }
    }

    public Context getContext() {
        return context;
    }

    public WidgetSettings getSettings() {
        return settings;
    }

    public void putSetting(String key, String value) {
        settings.put(key, value);
        changed();
    }

    public void putSetting(String key, boolean value) {
        settings.put(key, value);
        changed();
    }

    /**
     * The host hears about each write before the panel redraws.
     */
    private void changed() {
        host.onSettingsChanged(settings);
        onUpdate(settings);
    }

    /** Shows the settings and sets the listeners. */
    public void onInit(WidgetSettings settings) {
    }

    /** Shows the settings again. */
    public void onUpdate(WidgetSettings settings) {
    }
}
