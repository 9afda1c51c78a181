/*
 * getStore opens the store on its first call and returns that same store afterwards, synchronized
 * so two threads cannot open it twice; it reads AppController.getInstance(), so it must run after
 * the application's onCreate.
 */
package com.google.android.appmanager;

import com.techzit.AppController;
import com.techzit.dtos.entity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The one ObjectBox store, opened in the application's files folder on first use.
 */
public class DatabaseProvider {
    private static BoxStore store;

    public static synchronized BoxStore getStore() {
        if (store == null)
            store = MyObjectBox.builder().androidContext(AppController.getInstance()).build();
        return store;
    }
}
