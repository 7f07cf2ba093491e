/*
 * Static shortcuts that each wrap nextId of views in a new ImageNode, ViewNode or TextNode. Each
 * one passes that node, with the previous node, prevId and map, to ViewChain.chain and returns
 * chain's result. The methods differ only in which node types they accept and create. buildIntent
 * forwards to chainFillInIntent.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

/** A name of the view wrapper chains ({@link ViewChain}). */
@SuppressWarnings("rawtypes")
public class NodeBinder extends ViewChain {

    /**
     * This links a LayoutNode to a new ImageNode.
     */
    public static ImageNode bindFrame(int prevId, Map map, LayoutNode prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageNode(views, nextId));
    }

    public static ViewNode bindShape(int prevId, Map map, ImageNode prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ViewNode(views, nextId));
    }

    public static ImageNode bindImage(int prevId, Map map, ImageNode prev, BaseRemoteViews views, int nextId) {
        // It builds the same ImageNode as bindFrame; only the previous node's type differs.
        return chain(prevId, map, prev, new ImageNode(views, nextId));
    }

    /**
     * The previous node is an ImageNode here, whereas bindText chains text after text.
     */
    public static TextNode bindTip(int prevId, Map map, ImageNode prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new TextNode(views, nextId));
    }

    public static TextNode bindText(int prevId, Map map, TextNode prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new TextNode(views, nextId));
    }

    public static ImageNode bindButton(int prevId, Map map, TextNode prev, BaseRemoteViews views, int nextId) {
        return chain(prevId, map, prev, new ImageNode(views, nextId));
    }

    public static Intent buildIntent(BaseRemoteViews views, int viewId, Intent intent) {
        return chainFillInIntent(views, viewId, intent);
    }
}
