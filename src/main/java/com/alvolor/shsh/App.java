/*
 * Application entry point that exposes its running instance through a static field and names the
 * splash activity to open.
 */
package com.alvolor.shsh;

import com.alvolor.shsh.activity.SplashActivity;

public class App extends BaseApp {

    public static App instance;

    public static final App getInstance() {
        return instance;
    }

    @Override
    public Class getSplashActivityClass() {
        return SplashActivity.class;
    }

    @Override
    public void initSdk() {
        super.initSdk();
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so getInstance is already non-null for any code the
        // parent's startup runs.
        instance = this;
        super.onCreate();
    }
}
