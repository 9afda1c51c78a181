/*
 * Each list save turns the list into JSON with Gson and writes it under its own fixed key,
 * replacing what that key held, so a slot always has the last list saved there. saveApp instead
 * puts the record into ObjectBox through DatabaseProvider, where App's unique uuid makes a new
 * record replace a stored one with the same uuid.
 */
package com.google.android.appmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.techzit.dtos.entity.App;

import java.util.List;

/**
 * Keeps the last content fetched: each list as JSON in the preferences "ContentCache", one key a
 * slot, and the app record in ObjectBox.
 */
public class ContentCache {
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public ContentCache(Context context) {
        prefs = context.getSharedPreferences("ContentCache", Context.MODE_PRIVATE);
    }

    /**
     * Gson writes a raw List using each element's runtime class, and a null list becomes the text
     * null rather than removing the key.
     */
    private void save(String key, List list) {
        // apply updates the in-memory preferences at once, so a read right after sees the new
        // JSON, while the disk write happens later and reports no error.
        prefs.edit().putString(key, gson.toJson(list)).apply();
    }

    public void saveSocialMediaLinks(List list) {
        save("socialMediaLinks", list);
    }

    public void saveMenus(List list) {
        save("menus", list);
    }

    public void saveAllAppLinks(List list) {
        save("allAppLinks", list);
    }

    public void saveStories(List list) {
        save("stories", list);
    }

    public void saveSections(List list) {
        save("sections", list);
    }

    public void saveSubSections(List list) {
        save("subSections", list);
    }

    public void savePerSetEntities(List list) {
        save("perSetEntities", list);
    }

    public void saveAppLinks(List list) {
        save("appLinks", list);
    }

    public void saveMenuSections(List list) {
        save("menuSections", list);
    }

    public void saveSectionStories(List list) {
        save("sectionStories", list);
    }

    public void saveMenuItems(List list) {
        save("menuItems", list);
    }

    public void savePerFiles(List list) {
        save("perFiles", list);
    }

    public void saveApp(App app) {
        DatabaseProvider.getStore().boxFor(App.class).put(app);
    }
}
