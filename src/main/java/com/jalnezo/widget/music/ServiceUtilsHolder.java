/*
 * Wraps a single check of whether the notification listener service is enabled, which the music
 * widget consults before reading or controlling playback.
 */
package com.jalnezo.widget.music;

import android.content.Context;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

import unnamed.ServiceUtils;

final class ServiceUtilsHolder {
    private ServiceUtilsHolder() {
    }

    // 是否已开启通知监听服务
    static boolean isEnabled(Context context) {
        return ServiceUtils.isServiceEnabled(context, CommNotificationListenerService.class);
    }
}
