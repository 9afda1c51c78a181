/*
 * Declares no fields; an instance therefore holds no state of its own.
 */
package com.google.android.appmanager;

import android.content.Context;

/**
 * One of the stores that AppManager holds; nothing in this layer calls more than its constructor.
 */
public class PreferenceStore {
    public PreferenceStore(Context context) {
    }
}
