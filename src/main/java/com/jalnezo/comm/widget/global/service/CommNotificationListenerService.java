/*
 * Notification listener service that mirrors status-bar notifications and active media sessions
 * into static caches and asks AppWidgetCenter to redraw widgets when they change. Each posted
 * notification is stored per package in notificationInfos and, once it passes filtering, per key
 * in each accepting NotificationFilter; refreshes for filter keys are batched on a Handler. Media
 * sessions reach mediaControllers through the active-sessions listener, which registers a playback
 * callback on every controller. Playback changes and notifications from media packages redraw the
 * widgets in widgetPackages immediately. onListenerConnected seeds the caches;
 * onListenerDisconnected empties the filter lists and controllers.
 */
package com.jalnezo.comm.widget.global.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppLog;

public class CommNotificationListenerService extends NotificationListenerService {
    /**
     * Packages that updateWidgets passes to AppWidgetCenter on every media-related change.
     */
    public static Set<String> widgetPackages = new HashSet<>();

    /**
     * Latest active media controller per package name, rebuilt by registerSessions; with two
     * sessions from one package, the later one in the list wins.
     */
    public static final Map<String, MediaController> mediaControllers =
            new ConcurrentHashMap<>();
    /**
     * Most recent notification per package: a later post from the same package overwrites the
     * entry, and removal clears it only when the removed key matches.
     */
    public static final Map<String, NotificationInfo> notificationInfos =
            new ConcurrentHashMap<>();
    /**
     * Registered in onListenerConnected; a null list is ignored, otherwise controllers and
     * callbacks are rebuilt before widgets redraw.
     */
    public static final MediaSessionManager.OnActiveSessionsChangedListener sessionsChangedListener =
            new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public void onActiveSessionsChanged(List<MediaController> list) {
                    AppLog.log("");
                    if (list == null) {
                        return;
                    }
                    registerSessions(list);
                    updateWidgets();
                }
            };
    /**
     * refreshRunnable passes each key to AppWidgetCenter.update; each filter collects the
     * notifications it accepts, keyed by notification key.
     */
    public static final Map<String, NotificationFilter> notificationFilters = new HashMap<>();

    /**
     * Created without a Looper argument, so it runs refreshRunnable on the thread that constructs
     * the service.
     */
    public final Handler handler = new Handler();
    /**
     * True while a delayed refresh is pending, so a burst of posts or removals schedules one
     * refresh instead of one each.
     */
    public boolean refreshScheduled;

    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Redraws once per filter key, then clears the flag so the next notification can
            // schedule a new batch.
            for (String key : notificationFilters.keySet()) {
                AppWidgetCenter.INSTANCE.update(key);
            }
            refreshScheduled = false;
        }
    };

    /**
     * Redraws every widget package at once, without the batching used for notifications.
     */
    public static void updateWidgets() {
        for (String widgetPackage : widgetPackages) {
            AppWidgetCenter.INSTANCE.update(widgetPackage);
        }
    }

    /**
     * The callback registered on each controller of the latest list, removed when the next list
     * replaces it.
     */
    public static final Map<MediaController, MediaController.Callback> sessionCallbacks =
            new ConcurrentHashMap<>();

    /**
     * The map is cleared first, so it holds only the sessions in the latest list; the callbacks
     * registered for the previous list are removed.
     */
    public static void registerSessions(List<MediaController> list) {
        AppLog.log(Thread.currentThread().getName());
        // Old callbacks are unregistered before the maps are cleared, so controllers missing from
        // the new list stop triggering redraws.
        for (Map.Entry<MediaController, MediaController.Callback> entry : sessionCallbacks.entrySet()) {
            entry.getKey().unregisterCallback(entry.getValue());
        }
        sessionCallbacks.clear();
        mediaControllers.clear();
        for (MediaController mediaController : list) {
            mediaControllers.put(mediaController.getPackageName(), mediaController);
            MediaController.Callback callback =
                    new MediaController.Callback() {
                        @Override
                        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
                            super.onAudioInfoChanged(info);
                        }

                        @Override
                        public void onExtrasChanged(Bundle extras) {
                            super.onExtrasChanged(extras);
                        }

                        @Override
                        public void onMetadataChanged(MediaMetadata metadata) {
                            super.onMetadataChanged(metadata);
                        }

                        @Override
                        public void onPlaybackStateChanged(PlaybackState state) {
                            super.onPlaybackStateChanged(state);

                            // Only the playing, paused and stopped states redraw; a null state or
                            // transitional ones such as buffering are ignored.
                            if (state != null
                                    && (state.getState() == PlaybackState.STATE_PLAYING
                                    || state.getState() == PlaybackState.STATE_PAUSED
                                    || state.getState() == PlaybackState.STATE_STOPPED)) {
                                updateWidgets();
                            }
                        }

                        @Override
                        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
                            super.onQueueChanged(queue);
                        }

                        @Override
                        public void onQueueTitleChanged(CharSequence title) {
                            super.onQueueTitleChanged(title);
                        }

                        @Override
                        public void onSessionDestroyed() {
                            super.onSessionDestroyed();
                        }

                        @Override
                        public void onSessionEvent(String event, Bundle extras) {
                            super.onSessionEvent(event, extras);
                        }
                    };
            // Keyed by the controller itself, so the next registerSessions call can unregister
            // exactly this callback.
            sessionCallbacks.put(mediaController, callback);
            mediaController.registerCallback(callback);
        }
    }

    // With no package given, returns the first controller that is currently playing
    public static MediaController getMediaController(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            // Iteration order of a ConcurrentHashMap is unspecified, so with two playing sessions
            // either may be returned; null means none is playing.
            for (String key : mediaControllers.keySet()) {
                MediaController controller = mediaControllers.get(key);
                if (controller != null && controller.getPlaybackState() != null && controller.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    return controller;
                }
            }
            return null;
        }
        // Exact package lookup, null when that package has no active session.
        return mediaControllers.get(packageName);
    }

    /**
     * Sends a press then a release of keyCode, e.g. KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE; both are
     * dispatched even if the first is not handled, and true means both were.
     */
    public static boolean sendMediaKey(MediaController mediaController, int keyCode) {
        boolean downHandled = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        boolean upHandled = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return downHandled && upHandled;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("");
    }

    @Override
    public void onDestroy() {
        AppLog.log("");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onListenerConnected() {
        AppLog.log(Thread.currentThread().getName());
        super.onListenerConnected();

        // Seeds the caches from notifications already showing, then schedules an immediate filter
        // refresh; each step sits in its own try so one failing step does not skip the rest.
        try {
            for (StatusBarNotification sbn : getActiveNotifications()) {
                cacheNotification(sbn);
            }
            // Posted without setting refreshScheduled, so a notification arriving meanwhile still
            // schedules its own batched refresh.
            handler.postDelayed(refreshRunnable, 0L);
        } catch (Exception ignored) {
        }

        try {
            MediaSessionManager mediaSessionManager =
                    (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            // The ComponentName names this listener service, which the session APIs take to
            // identify the caller.
            mediaSessionManager.addOnActiveSessionsChangedListener(
                    sessionsChangedListener,
                    new ComponentName(getPackageName(), CommNotificationListenerService.class.getName()));
        } catch (Exception ignored) {
        }

        try {
            // Reads the sessions active now, since the changed listener only reports later
            // changes.
            registerSessions(
                    ((MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE))
                            .getActiveSessions(
                                    new ComponentName(getPackageName(), CommNotificationListenerService.class.getName())));
        } catch (Exception ignored) {
        }
        updateWidgets();
    }

    @Override
    public void onListenerDisconnected() {
        AppLog.log("");
        super.onListenerDisconnected();

        // Drops any pending refresh before emptying the filters, then posts a new one so widgets
        // redraw with the emptied lists.
        handler.removeCallbacksAndMessages(null);

        for (String key : notificationFilters.keySet()) {
            NotificationFilter filter = notificationFilters.get(key);
            if (filter != null) {
                filter.notifications.clear();
            }
        }
        handler.postDelayed(refreshRunnable, 0L);
        try {
            MediaSessionManager mediaSessionManager =
                    (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsChangedListener);
        } catch (Exception ignored) {
        }

        // With the controllers gone, getMediaController returns null for every package.
        mediaControllers.clear();

        updateWidgets();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        cacheNotification(sbn);
        // Batch widget refreshes for bursts of notifications
        if (!refreshScheduled) {
            refreshScheduled = true;
            handler.postDelayed(refreshRunnable, 800L);
        }

        // Media apps redraw the widgets at once, outside the batch; one fixed extra package is
        // treated the same even without a session.
        if (mediaControllers.containsKey(sbn.getPackageName())
                || sbn.getPackageName().equals("com.huawei.mediacontroller")) {
            updateWidgets();
        }
    }

    /**
     * A dismissed or cancelled notification leaves the caches (its package's entry only while it is
     * that notification), and the widgets redraw as for a posted one.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        NotificationInfo info = notificationInfos.get(sbn.getPackageName());
        // Comparing keys keeps the removal of an older notification from dropping a newer one
        // stored for the same package; the two-argument remove also leaves alone an entry replaced
        // in the meantime.
        if (info != null && sbn.getKey().equals(info.key)) {
            notificationInfos.remove(sbn.getPackageName(), info);
        }
        for (NotificationFilter filter : notificationFilters.values()) {
            // Removal by key does nothing for filters that never accepted this notification.
            filter.notifications.remove(sbn.getKey());
        }
        if (!refreshScheduled) {
            refreshScheduled = true;
            handler.postDelayed(refreshRunnable, 800L);
        }
        if (mediaControllers.containsKey(sbn.getPackageName())) {
            updateWidgets();
        }
    }

    /**
     * Returns null for a missing icon or for any failure loading or converting it, so callers must
     * accept a null bitmap.
     */
    public final Bitmap loadBitmap(Icon icon) {
        if (icon == null) {
            return null;
        }
        try {
            Drawable drawable = icon.loadDrawable(this);
            return UsageStatsUtils.toBitmap(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error(e.getMessage());
            return null;
        }
    }

    /**
     * Missing and null extras become "", and non-string values such as a styled title are
     * flattened with toString, which drops spans.
     */
    public final String getExtraString(Bundle extras, String key) {
        Object value = extras.get(key);
        if (value == null) {
            return "";
        } else {
            return value.toString();
        }
    }

    /**
     * One NotificationInfo object is shared by notificationInfos and every accepting filter, so
     * fields set here are seen through all of them.
     */
    public final void cacheNotification(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        String pkg = sbn.getPackageName();
        NotificationInfo info =
                new NotificationInfo(
                        sbn.getKey(),
                        pkg,
                        getExtraString(extras, Notification.EXTRA_TITLE),
                        getExtraString(extras, Notification.EXTRA_TEXT),
                        loadBitmap(sbn.getNotification().getSmallIcon()),
                        loadBitmap(sbn.getNotification().getLargeIcon()),
                        sbn.getPostTime());

        // Stored before filtering, so notifications that every filter rejects are still kept per
        // package.
        notificationInfos.put(pkg, info);

        for (NotificationFilter filter : notificationFilters.values()) {
            Set<String> pkgs = filter.packageFilter;

            // Skip empty, summary and system-like notifications, and packages outside a non-empty filter
            boolean ignore;
            String title = getExtraString(extras, Notification.EXTRA_TITLE);
            String text = getExtraString(extras, Notification.EXTRA_TEXT);
            // Worked case: a filter whose packageFilter is {"a"} rejects a post from "b" titled
            // "Hi", while an empty packageFilter accepts every package; a title containing any of
            // the listed markers is rejected by every filter.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                ignore = true;
            } else if (!TextUtils.isEmpty(title)
                    && (title.contains("GroupSummary")
                    | title.contains("正在运行")
                    | title.contains("View")
                    | title.contains("Edge lighting"))) {
                ignore = true;
            } else {
                ignore = pkgs.size() == 0 ? false : !pkgs.contains(pkg);
            }
            if (ignore) {
                continue;
            }

            // contentIntent is set only once some filter accepts the notification, so one that no
            // filter accepts keeps a null contentIntent in notificationInfos.
            info.contentIntent = sbn.getNotification().contentIntent;

            // Keyed by notification key, so an update to the same notification replaces its entry
            // rather than adding another.
            filter.notifications.put(info.key, info);
        }
    }

    /**
     * An empty packageFilter accepts every package; notifications is a concurrent map keyed by
     * notification key.
     */
    public static class NotificationFilter {
        public Set<String> packageFilter = new HashSet<>();
        public Map<String, NotificationInfo> notifications = new ConcurrentHashMap<>();
    }

    /**
     * Snapshot of one notification that can be passed as a Parcelable; the seven-argument
     * constructor leaves subtext, tag and contentIntent null.
     */
    public static class NotificationInfo implements Parcelable {

        public String key;
        public String packageName;
        public String title;
        public String text;
        public String subtext;
        public Bitmap largeIcon;
        public Bitmap smallIcon;
        public long postTime;
        public String tag;
        public PendingIntent contentIntent;

        public NotificationInfo(
                String key,
                String packageName,
                String title,
                String text,
                Bitmap smallIcon,
                Bitmap largeIcon,
                long postTime) {
            this.key = key;
            this.packageName = packageName;
            this.title = title;
            this.text = text;
            this.smallIcon = smallIcon;
            this.largeIcon = largeIcon;
            this.postTime = postTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.packageName);
            dest.writeString(this.title);
            dest.writeString(this.text);
            dest.writeString(this.subtext);
            dest.writeParcelable(this.smallIcon, flags);
            dest.writeParcelable(this.largeIcon, flags);
            dest.writeLong(this.postTime);
            dest.writeString(this.tag);
            dest.writeParcelable(this.contentIntent, flags);
        }

        public NotificationInfo(Parcel in) {
            this.key = in.readString();
            this.packageName = in.readString();
            this.title = in.readString();
            this.text = in.readString();
            this.subtext = in.readString();
            // Bitmap and PendingIntent are read with their own class loaders, matching the
            // writeParcelable calls.
            this.smallIcon = in.readParcelable(Bitmap.class.getClassLoader());
            this.largeIcon = in.readParcelable(Bitmap.class.getClassLoader());
            this.postTime = in.readLong();
            this.tag = in.readString();
            this.contentIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        }

        public static final Parcelable.Creator<NotificationInfo> CREATOR =
                new Parcelable.Creator<NotificationInfo>() {
                    @Override
                    public NotificationInfo createFromParcel(Parcel source) {
                        return new NotificationInfo(source);
                    }

                    @Override
                    public NotificationInfo[] newArray(int size) {
                        return new NotificationInfo[size];
                    }
                };
    }
}
