/*
 * Starts the content server on a free port and points ApiClient at it, then prints the fetched
 * app, the fetched menus and AppManager's app as JSON. Nothing is asserted, so the test fails only
 * if a step throws.
 */
package com.google.android.appmanager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/**
 * The README's start: Robolectric creates AppController from the manifest, and the app fetches
 * from the stand-in content server serving stubs/content.json. Run by name (-Dtest=StartApp): a
 * plain mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = ContentServer.start("stubs/content.json", 0);
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("api.token", "local-token");
        NetworkProvider provider = new NetworkProvider();
        Gson gson = new Gson();
        // Fetching the app also puts it into ObjectBox, so the later AppManager.getApp line can
        // show that record.
        System.out.println("NetworkProvider.getApp: " + gson.toJson(provider.getApp("YOUR_APP_UUID")));
        System.out.println("NetworkProvider.getMenus2: " + gson.toJson(provider.getMenus2("YOUR_APP_UUID", null)));
        System.out.println("AppManager.getApp: " + gson.toJson(AppManager.getInstance().getApp()));
        // The system properties stay set after the server stops.
        server.stop(0);
    }
}
