package io.mtc.common.utils;

import android.app.Application;

/** Stand-in for io.mtc's common AppUtils (not served): it keeps the application for the app's utilities. */
public class AppUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
