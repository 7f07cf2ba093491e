package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

/**
 * Base of every widget. The SDK calls one entry point per role ({@code dispatch*}); each reaches
 * all hooks of that role, and a widget overrides the one it uses.
 */
public class BaseWidget {

    /** Config keys the request colours are read from. */
    public static final String KEY_TEXT_COLOR = "text_color", KEY_BG_COLOR = "bg_color",
            KEY_AUTO_COLOR = "auto_color";
    public static final int DARK_BG_COLOR = 0xFF2B2B2B;
    /**
     * A design page is named by the first of these annotations found on the class chain. Each
     * annotation must have a value() returning a Class.
     */
    private static final List<Class<? extends Annotation>> DESIGN_ANNOTATIONS = Arrays.asList(
            WidgetDesign.class, WidgetDesigner.class, FragmentBinding.class, WidgetSource.class,
            WidgetFactory.class, WidgetRenderer.class, BindEntity.class);

    /**
     * All three names hold the same context.
     */
    public final Context context, mContext, appContext;
    public final int appWidgetId;
    /** The widget key: names this widget's stored data and registers it with listeners. */
    public final String packageName;
    /**
     * All three names refer to one store object.
     */
    public final WidgetStore prefs, storage, widgetStore;
    protected WidgetConfig config;
    /** Rendered in the app (design page, catalogue) rather than on the home screen. */
    public boolean preview;
    /** Rendered as an item of a collection, where taps can only be fill-in intents. */
    public boolean inCollection;
    private boolean released;
    /** The list view bound by {@link #bindListView}, 0 for none. */
    public int listViewId;

    public BaseWidget(Context context, int appWidgetId) {
        this.context = mContext = appContext = context;
        this.appWidgetId = appWidgetId;
        // For example, a class named ClockWidget with id 42 gets the key ClockWidget_42.
        this.packageName = getClass().getSimpleName() + "_" + appWidgetId;
        this.prefs = storage = widgetStore = AppWidgetCenter.INSTANCE.store.getKey(packageName).getStore();
        // The config is loaded once here; dispatchConfig replaces it later.
        this.config = AppWidgetCenter.INSTANCE.loadConfig(packageName);
    }

    // ---- entry points called by the SDK ----

    /** Render role: the RemoteViews for the home screen. */
    public final RemoteViews dispatchRender() {
        // Hooks are tried in this fixed order, and the first non-null result wins; later hooks are
        // not called. Each hook gets a freshly filled request. Any non-null result must be a
        // RemoteViews, or the cast throws. If every hook answers null, this returns null.
        Object v = buildView(request(new WidgetRequest()));
        if (v == null) v = createView(request(new RenderArgs()));
        if (v == null) v = buildCardView(request(new WidgetParams()));
        if (v == null) v = createRemoteViews(request(new ViewInfo()));
        if (v == null) v = createView(request(new WidgetParams()));
        if (v == null) v = buildRemoteViews(request(new WidgetParams()));
        if (v == null) v = buildRemoteViews(request(new WidgetItemInfo()));
        if (v == null) v = onCreateRemoteViews(request(new RenderParams()));
        if (v == null) v = buildViews(request(new WidgetRenderInfo()));
        if (v == null) v = createRemoteViews(request(new WidgetParams()));
        return (RemoteViews) v;
    }

    /**
     * Preview role: a View of the widget for the app. live asks for the design page's live preview
     * (a list widget's with its adapter) before the still one.
     */
    public final View dispatchPreview(boolean live) {
        // preview is set before any hook, so getSize uses the preview cells and refresh never
        // pushes. It is never reset to false.
        preview = true;
        // A still preview skips this step, but the same createView(ViewInfo) is tried again
        // further down; live only moves it to the front.
        View v = live ? createView(request(new ViewInfo())) : null;
        if (v == null) v = createPreviewView(request(new WidgetRequest()));
        if (v == null) v = createPreview(request(new RenderArgs()));
        if (v == null) v = createPreview(request(new WidgetParams()));
        if (v == null) v = createPreview(request(new ViewInfo()));
        if (v == null) v = createView(request(new ViewInfo()));
        if (v == null) v = buildPreview(request(new WidgetParams()));
        if (v == null) v = buildPreview(request(new WidgetItemInfo()));
        if (v == null) v = onCreatePreviewView(request(new RenderParams()));
        if (v == null) v = createView(request(new WidgetRenderInfo()));
        // This is the last resort: the home-screen RemoteViews inflated into a View with no
        // parent. It needs some render hook to return a view.
        if (v == null) v = dispatchRender().apply(context, null);
        return v;
    }

    /** Click role: a tap on viewId (a list item's tap carries its position). */
    public final void dispatchClick(Context context, Intent intent, int viewId) {
        // A list item's tap goes only to onListItemClick; the plain click hooks are skipped.
        if (intent.hasExtra(AppWidgetCenter.EXTRA_POSITION)) {
            onListItemClick(context, intent, appWidgetId, viewId,
                    intent.getIntExtra(AppWidgetCenter.EXTRA_POSITION, 0));
            return;
        }
        // Every click hook runs, in this order, so a widget that overrides two gets each tap
        // twice.
        onClick(context, intent, viewId);
        onViewClick(context, intent, viewId);
        onClickEvent(context, intent, viewId);
        onReceive(context, intent, viewId);
        onWidgetClick(context, intent, viewId);
        onItemClick(context, intent, viewId);
    }

    /** Create role: the widget is placed (or its process restarted). */
    public final void dispatchCreate() {
        // All create hooks receive the same config object, in this fixed order.
        onCreate(config);
        onCreate((WidgetPrefs) config);
        registerWidget(config);
        registerWidget((WidgetData) config);
        register(config);
        onAdded(config);
        onAttached(config);
    }

    /** Destroy role: the widget is removed. */
    public final void dispatchDestroy() {
        onDestroy();
        unregisterWidget();
        unregister();
        onRemoved();
        onDetached();
        onDelete();
        // released is set after the hooks, so a refresh inside them still pushes; from here on,
        // refresh never does.
        released = true;
    }

    /** Config-changed role. The widget is redrawn unless a hook answers false. */
    public final void dispatchConfig(WidgetConfig config) {
        // The config is stored before any hook runs, so the hooks and the render in refresh read
        // the new config.
        this.config = config;
        onConfigApplied(config);
        onStyleChanged(config);
        // The non-short-circuit & makes all three hooks always run. Any false answer skips the
        // redraw.
        boolean redraw = onConfigChanged(config) & onRefreshRequested(config) & onParamsChanged(config);
        if (redraw) {
            refresh();
        }
    }

    /** Refresh role: the host asks the widget to reload its data and redraw. */
    public final void dispatchReload() {
        // These hooks run before refresh, so data they load appears in the redraw.
        onReload();
        onRefresh();
        refresh();
    }

    /** Message role: an event sent to this widget. */
    public final void dispatchEvent(String event, Bundle extras) {
        onEvent(event, extras);
        onMessage(event, extras);
    }

    /** The screen went off (paused) or the user came back. */
    public final void dispatchPause(boolean paused) {
        // Exactly one of the two hooks runs per call.
        if (paused) onPause();
        else onResume();
    }

    /** Fills a request of any name from this widget's context, config, night mode, size, colours. */
    public final <T extends WidgetParams> T request(T r) {
        // Night mode is read from the current resources on every request, so a theme switch shows
        // at the next render.
        boolean night = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Text defaults to white at night and 0xFF333333 by day. The background defaults to
        // DARK_BG_COLOR at night and white by day.
        int text = config.get(KEY_TEXT_COLOR, Integer.class, night ? Color.WHITE : 0xFF333333);
        int bg = config.get(KEY_BG_COLOR, Integer.class, night ? DARK_BG_COLOR : Color.WHITE);
        r.fill(context, appWidgetId, config, night, getSize(), text, bg, DARK_BG_COLOR,
                config.get(KEY_AUTO_COLOR, Boolean.class, true));
        return r;
    }

    /** The widget's size in px: the host's minimum size, else its cells (70 dp a cell less 30). */
    public Point getSize() {
        int w = 0, h = 0;
        // An id of 0 or less has no host options, so the size comes from the cells below.
        if (appWidgetId > 0) {
            Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
            w = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            h = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        }
        // If either side is 0, both host values are dropped.
        if (w == 0 || h == 0) {
            WidgetMeta meta = getClass().getAnnotation(WidgetMeta.class);
            // For example, 2 cells give 70 * 2 - 30 = 110 dp and 4 cells give 250 dp. A class
            // without WidgetMeta counts as 2x2.
            w = 70 * (meta == null ? 2 : preview ? meta.previewWidth() : meta.needWidth()) - 30;
            h = 70 * (meta == null ? 2 : preview ? meta.previewHeight() : meta.needHeight()) - 30;
        }
        // Host options are in dp; both paths convert to px only here.
        return new Point(DisplayUtils.dpToPx(context, w), DisplayUtils.dpToPx(context, h));
    }

    // ---- members the widgets use ----

    /** Redraws the widget on the home screen. */
    public void refresh() {
        // Nothing is pushed after destroy, for a preview, or without an id above 0.
        if (!released && !preview && appWidgetId > 0) {
            AppWidgetCenter.INSTANCE.push(this);
        }
    }

    public void requestUpdate() {
        refresh();
    }

    public boolean isReleased() {
        return released;
    }

    public WidgetConfig getConfig() {
        return config;
    }

    public WidgetConfig getParams() {
        return config;
    }

    public WidgetData getWidgetData() {
        return config;
    }

    public File getCacheFile() {
        // This is one directory per widget key, created on each call if missing.
        File dir = new File(context.getCacheDir(), packageName);
        dir.mkdirs();
        return dir;
    }

    public File getCoverFile() {
        return getCacheFile();
    }

    public boolean isPreview() {
        return preview;
    }

    public boolean isInactive() {
        return isPreview();
    }

    public boolean isInCollection() {
        return inCollection;
    }

    /** Binds list view viewId to this widget's list factory ({@link #createListFactory}). */
    public void bindListView(int viewId) {
        listViewId = viewId;
    }

    /** The click template: a tap reaches the click hook with the view id a fill-in intent adds. */
    public PendingIntent getClickPendingIntent() {
        // The template is empty; each view's fill-in intent supplies the view id.
        return AppWidgetCenter.clickIntent(this, new Intent());
    }

    /** Opens this app. */
    public PendingIntent getLaunchIntent() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            // This is the fallback when the package has no launcher activity.
            launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        // appWidgetId as the request code keeps one pending intent per widget. FLAG_UPDATE_CURRENT
        // replaces its extras, and Android 12 and later require a mutability flag.
        return PendingIntent.getActivity(context, appWidgetId, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** A tap that opens the widget's design page (the GIF's tap with no launch target). */
    public PendingIntent getClickAction() {
        return getDesignPendingIntent(null);
    }

    /** The widget's design page: the class its design annotation names (its own first). */
    public Class<?> getDesignClass() {
        // The subclass's own annotation wins over an inherited one. The result is null when no
        // class in the chain carries one.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            for (Annotation a : c.getDeclaredAnnotations()) {
                if (DESIGN_ANNOTATIONS.contains(a.annotationType())) {
                    try {
                        return (Class<?>) a.annotationType().getMethod("value").invoke(a);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    private Intent designIntent(String tab) {
        // A null tab still puts the extra, with a null value.
        return new Intent().putExtra(SDKFunctionActivity.EXTRA_TAB, tab);
    }

    /** Opens the design page at the tab titled tab. */
    public void openDesignPage(Context context, String tab) {
        SDKFunctionActivity.start(this, context, getDesignClass(), designIntent(tab));
    }

    public void openPermissionSettings(Context context, String tab) {
        openDesignPage(context, tab);
    }

    public void pickConstellation(Context context, String tab) {
        openDesignPage(context, tab);
    }

    public void showPicker(Context context, String tab) {
        openDesignPage(context, tab);
    }

    public void openConfig(Context context, String tab) {
        openDesignPage(context, tab);
    }

    public PendingIntent getDesignPendingIntent(String tab) {
        return SDKFunctionActivity.getPendingIntent(this, getDesignClass(), designIntent(tab));
    }

    // ---- render hooks ----

    public WidgetView buildView(WidgetRequest request) {
        return null;
    }

    public WidgetView createView(RenderArgs args) {
        return null;
    }

    public WidgetLayout buildCardView(WidgetParams params) {
        return null;
    }

    public BaseRemoteViews createRemoteViews(ViewInfo info) {
        return null;
    }

    public WidgetViews createView(WidgetParams params) {
        return null;
    }

    public BaseRemoteViews buildRemoteViews(WidgetItemInfo info) {
        return null;
    }

    public WidgetRemoteViews buildRemoteViews(WidgetParams params) {
        return null;
    }

    public WidgetRemoteViews onCreateRemoteViews(RenderParams params) {
        return null;
    }

    public WidgetRemoteViews buildViews(WidgetRenderInfo info) {
        return null;
    }

    public WidgetRemoteViews createRemoteViews(WidgetParams params) {
        return null;
    }

    // ---- preview hooks ----

    public View createPreviewView(WidgetRequest request) {
        return null;
    }

    public View createPreview(RenderArgs args) {
        return null;
    }

    public View createPreview(WidgetParams params) {
        return null;
    }

    public View createPreview(ViewInfo info) {
        return null;
    }

    public View createView(ViewInfo info) {
        return null;
    }

    public View buildPreview(WidgetItemInfo info) {
        return null;
    }

    public View buildPreview(WidgetParams params) {
        return null;
    }

    public View onCreatePreviewView(RenderParams params) {
        return null;
    }

    public View createView(WidgetRenderInfo info) {
        return null;
    }

    // ---- click hooks ----

    public void onClick(Context context, Intent intent, int viewId) {
    }

    public void onViewClick(Context context, Intent intent, int viewId) {
    }

    public void onClickEvent(Context context, Intent intent, int viewId) {
    }

    public void onReceive(Context context, Intent intent, int viewId) {
    }

    public void onWidgetClick(Context context, Intent intent, int viewId) {
    }

    public void onItemClick(Context context, Intent intent, int viewId) {
    }

    public void onListItemClick(Context context, Intent intent, int appWidgetId, int viewId, int position) {
    }

    public ListViewFactory createListFactory(String from) {
        return null;
    }

    // ---- create hooks ----

    public void onCreate(WidgetConfig config) {
    }

    public void onCreate(WidgetPrefs prefs) {
    }

    public void registerWidget(WidgetConfig config) {
    }

    public void registerWidget(WidgetData data) {
    }

    public void register(WidgetConfig config) {
    }

    public void onAdded(WidgetConfig config) {
    }

    public void onAttached(WidgetData data) {
    }

    // ---- destroy hooks ----

    public void onDestroy() {
    }

    public void unregisterWidget() {
    }

    public void unregister() {
    }

    public void onRemoved() {
    }

    public void onDetached() {
    }

    public void onDelete() {
    }

    // ---- config-changed hooks (a false answer means the widget redraws itself) ----

    public void onConfigApplied(WidgetConfig config) {
    }

    /**
     * The default is true, so a widget that does not override this redraws on every config change.
     */
    public boolean onConfigChanged(WidgetConfig config) {
        return true;
    }

    public boolean onRefreshRequested(WidgetData data) {
        return true;
    }

    public boolean onParamsChanged(WidgetConfig config) {
        return true;
    }

    public void onStyleChanged(WidgetSettings settings) {
    }

    // ---- refresh, message, pause hooks ----

    public void onReload() {
    }

    public void onRefresh() {
    }

    public void onEvent(String event, Bundle extras) {
    }

    public void onMessage(String event, Bundle extras) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
