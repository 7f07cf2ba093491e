/*
 * Builds chains of RemoteViews wrappers: callers walk views one after another, and each step
 * records the previous wrapper in a map keyed by its view id while creating the wrapper for the
 * next id. The typed helpers differ only in the wrapper kinds they accept and create, and every
 * one of them delegates to chain. Map is raw, so any of them accepts a map of any value type.
 */
package unnamed;

import android.content.Intent;
import java.util.Map;

/**
 * Chains of view wrappers: each call keeps prev in map under prevId and returns the wrapper of
 * nextId ({@link #chain}, the one body of every chain helper). {@link #chainFillInIntent} binds a
 * tap and returns the intent for the next view.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ViewChain {
    // Neither map nor prev is type-checked, so a map declared with another value type still takes
    // prev; a mismatch shows only as a ClassCastException when a typed caller reads the entry
    // back. prevId is boxed to an Integer key, and a repeated id replaces the earlier wrapper.
    public static <T> T chain(int prevId, Map map, Object prev, T next) {
        map.put(prevId, prev);
        return next;
    }

    public static ImageHelper chainParentToImage(int prevId, Map map, ParentLayoutHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageHelper(views, nextId));
    }

    public static LayoutHelper chainImageToLayout(int prevId, Map map, ImageHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new LayoutHelper(views, nextId));
    }

    public static FrameLayoutHelper chainImageToFrame(int prevId, Map map, ImageHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new FrameLayoutHelper(views, nextId));
    }

    public static ImageHelper chainFrameToImage(int prevId, Map map, FrameLayoutHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageHelper(views, nextId));
    }

    public static TextHelper chainImageToText(int prevId, Map map, ImageHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new TextHelper(views, nextId));
    }

    public static ImageHelper chainTextToImage(int prevId, Map map, TextHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageHelper(views, nextId));
    }

    public static ImageHelper chainImageToImage(int prevId, Map map, ImageHelper prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageHelper(views, nextId));
    }

    public static ImageRef chainParentLayout(int prevId, Map map, ViewSize prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageRef(views, nextId));
    }

    public static ContainerRef chainSquare(int prevId, Map map, ImageRef prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ContainerRef(views, nextId));
    }

    public static ContainerRef chainArtImg(int prevId, Map map, ImageRef prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ContainerRef(views, nextId));
    }

    public static ImageRef chainAppIconAndTitle(int prevId, Map map, ContainerRef prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageRef(views, nextId));
    }

    public static TextRef chainAppIconImg(int prevId, Map map, ImageRef prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new TextRef(views, nextId));
    }

    public static ImageRef chainMusicTitle(int prevId, Map map, TextRef prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageRef(views, nextId));
    }

    public static ImageRef chainButton(int prevId, Map map, ImageRef prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageRef(views, nextId));
    }

    /** Binds intent as the tap of viewId and returns a fresh intent for the next view. */
    public static Intent chainFillInIntent(BaseRemoteViews views, int viewId, Intent intent) {
        // For example, chainFillInIntent(v, 7, i) passes i to setClickIntent for view 7 and
        // returns new Intent(). The caller fills that new intent for the next view, so i is not
        // reused for a second view.
        views.setClickIntent(viewId, intent);
        return new Intent();
    }
}
