/*
 * Forwards each message to Log.d under the caller's tag, so it appears in logcat at debug
 * priority.
 */
package com.google.android.appmanager;

import android.content.Context;
import android.util.Log;

/**
 * Writes the data layer's log lines to the Android log.
 */
public class AppLogger {
    public AppLogger(Context context) {
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
