package com.elnora.ydh.agents.app;

import android.app.Application;

/**
 * The application that the manifest names; getInstance gives the running one once the host has
 * created it.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
