package unnamed;

import android.content.Intent;

import java.util.Map;

/**
 * Chain helpers of the Rv* wrappers: each puts the previous wrapper into the map under its id and
 * returns a new wrapper for the next id; {@link #setClickThenNewIntent} binds a click intent and
 * returns a fresh one for the next view.
 */
public class ViewBindings {

    public static RvTextView putTextThenText(int id, Map<Integer, RvView> map, RvTextView prev, BaseRemoteViews rv, int nextId) {
        map.put(id, prev);
        return new RvTextView(rv, nextId);
    }

    public static RvTextView putTextThenTextView(int id, Map<Integer, RvView> map, RvTextView prev, BaseRemoteViews rv, int nextId) {
        return putTextThenText(id, map, prev, rv, nextId);
    }

    public static RvImageView putTextThenImage(int id, Map<Integer, RvView> map, RvTextView prev, BaseRemoteViews rv, int nextId) {
        map.put(id, prev);
        return new RvImageView(rv, nextId);
    }

    public static RvImageView putImageThenImage(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        map.put(id, prev);
        return new RvImageView(rv, nextId);
    }

    public static RvImageView putImageThenImageView(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return putImageThenImage(id, map, prev, rv, nextId);
    }

    public static RvTextView putImageThenText(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        map.put(id, prev);
        return new RvTextView(rv, nextId);
    }

    public static RvTextView putImageThenTextView(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        return putImageThenText(id, map, prev, rv, nextId);
    }

    public static RvView putImageThenLayout(int id, Map<Integer, RvView> map, RvImageView prev, BaseRemoteViews rv, int nextId) {
        map.put(id, prev);
        return new RvView(rv, nextId);
    }

    public static RvImageView putFrameThenImage(int id, Map<Integer, RvView> map, RvFrameLayout prev, BaseRemoteViews rv, int nextId) {
        map.put(id, prev);
        return new RvImageView(rv, nextId);
    }

    public static RvImageView putFrameThenImageView(int id, Map<Integer, RvView> map, RvFrameLayout prev, BaseRemoteViews rv, int nextId) {
        return putFrameThenImage(id, map, prev, rv, nextId);
    }

    public static Intent setClickThenNewIntent(BaseRemoteViews rv, int viewId, Intent intent) {
        rv.setClickIntent(viewId, intent);
        return new Intent();
    }
}
