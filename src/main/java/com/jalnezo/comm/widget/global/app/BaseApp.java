/*
 * Holds the app-wide account manager and exposes the running instance statically.
 */
package com.jalnezo.comm.widget.global.app;

import com.xxxlin.core.BaseApplication;

/**
 * The app's Application, declared in the manifest.
 */
public class BaseApp extends BaseApplication {
    public static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this runs.
        instance = this;
    }

    public final AccountManager accountManager = new AccountManager();

    public boolean isLoggedIn() {
        // Reads the cached account anew on each call.
        return accountManager.accountCache.getAccountInfo() != null;
    }
}
