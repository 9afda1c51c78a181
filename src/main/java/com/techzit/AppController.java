/*
 * onCreate stores this application in the static field, so getInstance gives null until the
 * framework has created it; DatabaseProvider reads it to open ObjectBox.
 */
package com.techzit;

import android.app.Application;

/**
 * The application that the manifest names. AppManager builds its stores from its context.
 */
public class AppController extends Application {
    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
