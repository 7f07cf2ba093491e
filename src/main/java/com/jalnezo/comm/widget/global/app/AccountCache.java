package com.jalnezo.comm.widget.global.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.proto.PbData;

/** Keeps the signed-in account across restarts (shared preferences "account"). */
public class AccountCache {
    private static final String KEY_USER_ID = "user_id";

    /**
     * Fetched on every call. Reads and writes go through the same "account" file.
     */
    private SharedPreferences sp() {
        return UsageStatsUtils.getAppContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /** The signed-in account, null when signed out. */
    public PbData.AccountInfo getAccountInfo() {
        String userId = sp().getString(KEY_USER_ID, null);
        // Only the user id is stored, and the account is rebuilt from it on each call.
        return userId == null ? null : new PbData.AccountInfo(userId);
    }

    /** Keeps info as the signed-in account; null signs out. */
    public void setAccountInfo(PbData.AccountInfo info) {
        // putString with null removes the key, so getAccountInfo returns null afterwards. apply
        // updates memory at once and writes to disk later.
        sp().edit().putString(KEY_USER_ID, info == null ? null : info.getStrUserId()).apply();
    }
}
