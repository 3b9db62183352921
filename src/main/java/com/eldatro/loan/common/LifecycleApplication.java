/*
 * Hooks AppContext into app start-up.
 */
package com.eldatro.loan.common;

import android.app.Application;

import unnamed.AppContext;

/**
 * Application base: from onCreate on, AppContext tracks every activity of the app.
 */
public class LifecycleApplication extends Application {

    @Override
    public void onCreate() {
        // super runs first, so AppContext attaches to a fully created Application.
        super.onCreate();
        AppContext.attach(this);
    }
}
