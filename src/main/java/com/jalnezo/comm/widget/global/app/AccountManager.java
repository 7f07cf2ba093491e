package com.jalnezo.comm.widget.global.app;

/** The app's account side: {@link #accountCache} keeps the signed-in account. */
public class AccountManager {
    /**
     * Created together with the manager. The profile tab and BaseApp.isLoggedIn read through
     * BaseApp's manager.
     */
    public final AccountCache accountCache = new AccountCache();
}
