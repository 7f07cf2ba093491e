/*
 * Typed shorthands for ViewChain.chain over the Rv* wrappers. Each one stores the previous wrapper
 * in map under id and returns a new wrapper of the named kind for nextId on the same remote views.
 * The method name gives the previous and next kinds, and pairs such as putTextThenText and
 * putTextThenTextView have identical bodies. setClickThenNewIntent binds a tap and hands back a
 * fresh intent.
 */
package unnamed;

import android.content.Intent;
import java.util.Map;

/** Chain helpers of the Rv* wrappers (see {@link ViewChain}). */
public class ViewBindings extends ViewChain {
    public static RvTextView putTextThenText(int id, Map<Integer, RvView> map, RvTextView prev, BaseRemoteViews rv, int nextId) {
        // For example, putTextThenText(1, map, t, rv, 2) leaves map holding t under 1 and returns
        // a new RvTextView for view 2; an earlier entry under 1 is replaced.
        return chain(id, map, prev, new RvTextView(rv, nextId));
    }

    public static RvTextView putTextThenTextView(int id, Map<Integer, RvView> map, RvTextView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvTextView(rv, nextId));
    }

    public static RvImageView putTextThenImage(int id, Map<Integer, RvView> map, RvTextView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvImageView(rv, nextId));
    }

    public static RvImageView putImageThenImage(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvImageView(rv, nextId));
    }

    public static RvImageView putImageThenImageView(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvImageView(rv, nextId));
    }

    public static RvTextView putImageThenText(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvTextView(rv, nextId));
    }

    public static RvTextView putImageThenTextView(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvTextView(rv, nextId));
    }

    public static RvView putImageThenLayout(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvView(rv, nextId));
    }

    public static RvImageView putFrameThenImage(int id, Map<Integer, RvView> map, RvFrameLayout prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvImageView(rv, nextId));
    }

    public static RvImageView putFrameThenImageView(int id, Map<Integer, RvView> map, RvFrameLayout prev, BaseRemoteViews rv, int nextId) {
        return chain(id, map, prev, new RvImageView(rv, nextId));
    }

    /**
     * intent becomes the tap of viewId, and the returned Intent is new and empty, so extras for
     * the next view go on it.
     */
    public static Intent setClickThenNewIntent(BaseRemoteViews rv, int viewId, Intent intent) {
        return chainFillInIntent(rv, viewId, intent);
    }
}
