/*
 * Checks that AppManager is one shared instance whose getters all yield built stores, and that its
 * getApp gives a default record until ObjectBox holds one for YOUR_APP_UUID, then keeps the object
 * it loaded. NetworkProviderTest reuses both static helpers.
 */
package com.google.android.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assume.assumeTrue;

import com.google.gson.Gson;
import com.techzit.dtos.entity.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import io.objectbox.BoxStore;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    // AppManager and DatabaseProvider are process-wide, while Robolectric makes a new application
    // for each test: clearing them lets each test build its stores from its own application.
    static void clearProcessWideState() throws Exception {
        // getDeclaredField reaches the private static fields; set and get take null as the object
        // because the fields are static.
        Field instance = AppManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field store = DatabaseProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        // The open BoxStore is closed before its reference is dropped, because ObjectBox will not
        // open a second store on the same directory while one is open.
        if (store.get(null) != null)
            ((BoxStore) store.get(null)).close();
        store.set(null, null);
    }

    static void assumeObjectBoxRuns() {
        // assumeTrue skips the test rather than failing it on other architectures.
        assumeTrue("ObjectBox ships no Linux Arm native library: its store opens on x86-64 alone",
                "amd64".equals(System.getProperty("os.arch")));
    }

    @Before
    public void setUp() throws Exception {
        clearProcessWideState();
    }

    @Test
    public void buildsEveryStoreOnceFromTheApplication() {
        AppManager manager = AppManager.getInstance();
        assertSame(manager, AppManager.getInstance());
        for (Object store : new Object[]{manager.getPreferenceStore(), manager.getCache(), manager.getDataStore(),
                manager.getLogger(), manager.getSessionStore(), manager.getApiClient(), manager.getFileStore(),
                manager.getConfigStore()})
            assertNotNull(store);
    }

    @Test
    public void getAppGivesTheDefaultRecordUntilOneIsStoredThenKeepsIt() {
        assumeObjectBoxRuns();
        Gson gson = new Gson();
        // Nothing has been stored yet, so getApp gives its default record, whose id is still 0
        // because it was never put.
        assertEquals("{\"id\":0,\"uuid\":\"YOUR_APP_UUID\",\"title\":\"Philippines Flag Wallpaper: Flags, Country Images\",\"itemCount\":2,\"themeType\":1}",
                gson.toJson(AppManager.getInstance().getApp()));
        App stored = new App();
        stored.setUuid("YOUR_APP_UUID");
        stored.setTitle("Stored");
        DatabaseProvider.getStore().boxFor(App.class).put(stored);
        App app = AppManager.getInstance().getApp();
        // App has no equals, so the records are compared as JSON; this includes the id that put
        // assigned to stored.
        assertEquals(gson.toJson(stored), gson.toJson(app));
        DatabaseProvider.getStore().boxFor(App.class).removeAll();
        // After removeAll, getApp still returns the same object, so AppManager keeps the record it
        // loaded rather than reading ObjectBox again.
        assertSame(app, AppManager.getInstance().getApp());
    }
}
