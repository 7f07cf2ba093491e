/*
 * Static shortcuts that build the next RemoteViews wrapper for nextId and pass it to
 * ViewChain.chain with prevId, the map and the previous wrapper, returning what chain returns.
 * putClickExtra hands a view's click intent to chainFillInIntent.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** A name of the view wrapper chains ({@link ViewChain}). */
@SuppressWarnings("rawtypes")
public class ElementHelper extends ViewChain {

    /**
     * The names read as put, then the previous wrapper's kind, then New and the next wrapper's
     * kind: here a layout wrapper is followed by a new image wrapper.
     */
    public static ImageElement putLayoutNewImage(int prevId, Map map, LayoutElement prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageElement(views, nextId));
    }

    public static ViewElement putImageNewView(int prevId, Map map, ImageElement prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ViewElement(views, nextId));
    }

    public static ImageElement putTextNewImage(int prevId, Map map, TextElement prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageElement(views, nextId));
    }

    public static TextElement putImageNewText(int prevId, Map map, ImageElement prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new TextElement(views, nextId));
    }

    public static ImageElement putImageNewImage(int prevId, Map map, ImageElement prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageElement(views, nextId));
    }

    public static Intent putClickExtra(BaseRemoteViews views, int viewId, Intent intent) {
        return chainFillInIntent(views, viewId, intent);
    }
}
