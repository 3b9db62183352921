/*
 * Holds a single instance that wipes the WebView cookie store.
 */
package com.rd.logic;

import android.webkit.CookieManager;

/**
 * What the user's session left outside the stored login: the cookies of the web pages.
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void clear() {
        CookieManager cookies = CookieManager.getInstance();
        // The null callback means removal is not awaited. flush then writes the cookie store to
        // persistent storage.
        cookies.removeAllCookies(null);
        cookies.flush();
    }
}
