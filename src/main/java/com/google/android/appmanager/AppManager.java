/*
 * Lazily creates one process-wide instance that builds a preference store, cache, logger, config
 * store, data store, file store, session store and API client from the application context, and
 * hands each out through a getter. getApp reads the App record with a fixed uuid from the
 * ObjectBox store and keeps it in memory once found. When no record is found, it returns a freshly
 * built default record instead.
 */
package com.google.android.appmanager;

import android.content.Context;

import com.techzit.AppController;
import com.techzit.dtos.entity.App;
import com.techzit.dtos.entity.App_;

import io.objectbox.Box;
import io.objectbox.query.Query;

public class AppManager {
    /**
     * Volatile so that a thread which skips the lock in getInstance sees a fully constructed
     * object, not one whose fields are still being set.
     */
    private static volatile AppManager instance;
    private final String tag=getClass().getSimpleName();
    private PreferenceStore prefs;
    private ContentCache cache;
    private DataStore dataStore;
    private AppLogger logger;
    private SessionStore sessionStore;
    private ApiClient apiClient;
    private FileStore fileStore;
   private ConfigStore configStore;
   private App cachedApp;

    private AppManager(){
        // This requires AppController's instance to exist already; the stores built here get the
        // application context, so they are not tied to any activity.
        Context context= AppController.getInstance().getApplicationContext();
        prefs= new PreferenceStore(context);
       cache= new ContentCache(context);
       logger = new AppLogger(context);
       configStore = new ConfigStore(context);
       dataStore= new DataStore(context);
       fileStore= new FileStore(context);
       sessionStore = new SessionStore(context);
       apiClient = new ApiClient(context);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each building an instance.
     */
    public static AppManager getInstance(){
        if (instance==null){
            synchronized (AppManager.class){
                if (instance==null)
                    instance= new AppManager();
            }
        }
        return instance;
    }
    public ConfigStore getConfigStore() {
        return configStore;
    }
    // Returns the stored app record, or a default one when none is stored yet.
    public App getApp(){
        if (cachedApp!=null)
            return cachedApp;

        try{
            Box<App> appBox = DatabaseProvider.getStore().boxFor(App.class);
            Query<App> query = appBox.query(App_.uuid.equal("YOUR_APP_UUID")).build();
            App app = query.findFirst();
            query.close();
            // A null result is stored here too, which leaves the check above failing, so the next
            // call runs the query again.
            cachedApp=app;
            if (cachedApp!=null)
                return cachedApp;
            
        }catch (Exception ex){}


        // Reached when no record matches or the lookup throws; this default is rebuilt on every
        // such call and is never stored in cachedApp.
        App app = new App();
        app.setUuid("YOUR_APP_UUID");
        app.setItemCount(2);
        app.setThemeType(1l);
        app.setTitle("Philippines Flag Wallpaper: Flags, Country Images");
        return app;
    }
    public FileStore getFileStore() {
        return fileStore;
    }
    public ContentCache getCache() {
        return cache;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public AppLogger getLogger() {
        return logger;
    }
    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public PreferenceStore getPreferenceStore(){
        return prefs;
    }


}
