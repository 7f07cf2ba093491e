package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks the request manager whose lifecycle an image load follows, over Glide's public
 * RequestManagerRetriever; callers find the fragment that owns a view with the maps kept here.
 */
public class ImageRequestRetriever {
    public final RequestManagerRetriever retriever;
    /**
     * Keys are fragment root views. The collect methods only add, and a repeated view replaces its
     * fragment.
     */
    public final Map<View, Fragment> supportFragmentViews = new HashMap<>();
    public final Map<View, android.app.Fragment> frameworkFragmentViews = new HashMap<>();
    public final FrameWaiter frameWaiter = new FrameWaiter();

    /** Glide's get(Fragment) registers the fragment's activity with its own frame waiter. */
    public static class FrameWaiter {
        public void registerActivity(Activity activity) {
        }
    }

    public ImageRequestRetriever(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    /** The activity a context wraps, null if none. */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Unwraps ContextWrapper layers recursively. An application or service context ends in
        // null.
        return context instanceof ContextWrapper ? findActivity(((ContextWrapper) context).getBaseContext()) : null;
    }

    /** Puts each fragment's view (and its child fragments' views) into views. */
    public static void collectSupportFragmentViews(Collection<Fragment> fragments, Map<View, Fragment> views) {
        for (Fragment fragment : fragments) {
            // Null entries and fragments with no view are skipped, together with their children.
            if (fragment != null && fragment.getView() != null) {
                views.put(fragment.getView(), fragment);
                // The recursion reaches child fragments at any depth.
                collectSupportFragmentViews(fragment.getChildFragmentManager().getFragments(), views);
            }
        }
    }

    public void collectFragmentViews(android.app.FragmentManager manager, Map<View, android.app.Fragment> views) {
        for (android.app.Fragment fragment : manager.getFragments()) {
            // The framework FragmentManager.getFragments exists only from API 26.
            if (fragment.getView() != null) {
                views.put(fragment.getView(), fragment);
                collectFragmentViews(fragment.getChildFragmentManager(), views);
            }
        }
    }

    public ImageRequestManager getForContext(Context context) {
        // Off the main thread, or for an application context, Glide returns its app-wide manager.
        return new ImageRequestManager(retriever.get(context));
    }

    public ImageRequestManager getForFragmentActivity(FragmentActivity activity) {
        return new ImageRequestManager(retriever.get(activity));
    }

    public ImageRequestManager getForActivity(Activity activity) {
        return new ImageRequestManager(retriever.get(activity));
    }

    /** The fragment's manager; Glide takes the child manager and visibility from the fragment. */
    public ImageRequestManager getSupportManager(Context context, FragmentManager childManager, Fragment fragment, boolean visible) {
        // Glide's get(Fragment) throws if the fragment is not attached.
        return new ImageRequestManager(retriever.get(fragment));
    }

    @SuppressWarnings("deprecation")
    public ImageRequestManager getFrameworkManager(Activity activity, android.app.FragmentManager childManager, android.app.Fragment fragment, boolean visible) {
        // This also throws when the fragment has no activity yet, or no longer has one.
        return new ImageRequestManager(retriever.get(fragment));
    }
}
