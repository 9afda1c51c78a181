/*
 * Runs NetworkProvider against a local ContentServer serving stubs/content.json. For each kind it
 * checks the uuids in order and that the cache slot holds the same list as JSON; a missing token
 * or a stopped server must give null and write nothing. Each test first resets AppManager and
 * ObjectBox, then points ApiClient at the server through system properties.
 */
package com.google.android.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.techzit.AppController;
import com.techzit.dtos.entity.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkProviderTest {
    /**
     * JUnit makes a new test object for each test, so each test has its own provider.
     */
    private final NetworkProvider provider = new NetworkProvider();
    private final Gson gson = new Gson();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppManagerTest.clearProcessWideState();
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // for the base URL.
        server = ContentServer.start("stubs/content.json", 0);
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("api.token", "test-token");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("api.token");
    }

    /**
     * Mode 0 is MODE_PRIVATE, which opens the same preferences that ContentCache writes to.
     */
    private String cached(String slot) {
        return AppController.getInstance().getSharedPreferences("ContentCache", 0).getString(slot, null);
    }

    // The list comes back with its items' uuids in the expected order, and is cached as returned.
    private void assertFetched(String uuids, String slot, List list) {
        String json = gson.toJson(list);
        // The regex collects every uuid value in the JSON in order, giving for example
        // menu-home,menu-flags for the menus.
        assertEquals(uuids, Pattern.compile("\"uuid\":\"([^\"]*)\"").matcher(json).results()
                .map(match -> match.group(1)).collect(Collectors.joining(",")));
        // Equal JSON means the cache holds the returned list, in the returned order.
        assertEquals(json, cached(slot));
    }

    @Test
    public void fetchedAppIsStoredOncePerUuidAndGivenByAppManager() {
        AppManagerTest.assumeObjectBoxRuns();
        provider.getApp("YOUR_APP_UUID");
        App app = provider.getApp("YOUR_APP_UUID");
        // After two fetches of one uuid the record has id 2: REPLACE removed the first put, id 1,
        // and inserted the second under a new id, while the box still counts 1.
        assertEquals("{\"id\":2,\"uuid\":\"YOUR_APP_UUID\",\"title\":\"World Flags\",\"itemCount\":40,\"themeType\":1}", gson.toJson(app));
        assertEquals(1, DatabaseProvider.getStore().boxFor(App.class).count());
        assertEquals(gson.toJson(app), gson.toJson(AppManager.getInstance().getApp()));
    }

    @Test
    public void menusComeSortedAndAnEmptyListKeepsTheCachedOnes() {
        assertFetched("menu-home,menu-flags", "menus", provider.getMenus2("YOUR_APP_UUID", null));
        String menus = cached("menus");
        // With this timestamp the reply list is empty; the provider answers null and leaves the
        // earlier menus JSON in the slot.
        assertNull(provider.getMenus2("YOUR_APP_UUID", "2026-03-01"));
        assertEquals(menus, cached("menus"));
    }

    @Test
    public void sectionsSubSectionsAndMenuSectionsComeSortedEachInItsSlot() {
        assertFetched("sec-asia,sec-europe", "sections", provider.getSectionsByUuid("YOUR_APP_UUID", null));
        assertFetched("sec-east-asia,sec-south-asia", "subSections", provider.getSubSections("sec-asia", null));
        // Menu sections come as sec-europe,sec-asia, the reverse of the sections list, because
        // each reply carries its own orderNo values.
        assertFetched("sec-europe,sec-asia", "menuSections", provider.getMenuSections("menu-flags", null));
    }

    @Test
    public void storiesAndSectionStoriesComeSorted() {
        assertFetched("story-india,story-japan", "stories", provider.getStories2("sec-asia", null));
        assertFetched("story-france,story-spain", "sectionStories", provider.getSectionStories("sec-europe", null));
    }

    @Test
    public void menuItemsComeSorted() {
        assertFetched("item-all,item-quiz", "menuItems", provider.getMenuItems("menu-flags", null));
    }

    @Test
    public void linksAreCachedAsReturned() {
        // These lists are of Object, which Gson parses into maps, so the uuids are read from map
        // entries.
        assertFetched("link-video", "socialMediaLinks", provider.getSocialMediaLinks2());
        assertFetched("link-maps,link-anthems", "allAppLinks", provider.getAllAppLinks2());
        assertFetched("link-rate", "appLinks", provider.getAppLinks());
    }

    @Test
    public void perSetEntitiesAndPerFilesAreFetchedForTheThemeType() {
        assertFetched("set-waving", "perSetEntities", provider.getPerSetEntities("YOUR_APP_UUID", 1L));
        assertFetched("file-japan", "perFiles", provider.getPerFiles("YOUR_APP_UUID", 1L));
    }

    @Test
    public void storyContentIsTheContentText() {
        // The provider gives the content text, not the StoryContentDto.
        assertEquals("A red disc on a white field.", provider.getStoryContent("story-japan"));
    }

    @Test
    public void aRefusedOrUnreachableServerGivesNullAndLeavesTheCache() {
        provider.getMenus2("YOUR_APP_UUID", null);
        String menus = cached("menus");
        // With no token, getAuthToken gives null, Retrofit leaves out the Authorization header,
        // and the server answers 401.
        System.clearProperty("api.token");
        assertNull(provider.getMenus2("YOUR_APP_UUID", null));
        assertNull(provider.getSocialMediaLinks2());
        assertEquals(menus, cached("menus"));
        // socialMediaLinks was never cached, so its slot stays null.
        assertNull(cached("socialMediaLinks"));
        System.setProperty("api.token", "test-token");
        // With the server stopped the connection fails, and again nothing is cached.
        server.stop(0);
        assertNull(provider.getStories2("sec-asia", null));
        assertNull(cached("stories"));
    }
}
