/*
 * Declares one load per content kind; all but getApp and getStoryContent return raw Lists, so
 * element types are left to the implementation and callers must cast. The uuid-and-lastTimeStamp
 * and title-and-themeType arguments match the fields of the two ApiService request bodies.
 */
package com.google.android.appmanager;

import com.techzit.dtos.entity.App;

import java.util.List;

/**
 * The content that the app loads, one method a kind.
 */
public interface DataProvider {
    List getSocialMediaLinks2();

    List getMenus2(String appUuid, String lastTimeStamp);

    List getAllAppLinks2();

    List getStories2(String sectionUuid, String lastTimeStamp);

    List getSectionsByUuid(String sectionUuid, String lastTimeStamp);

    List getSubSections(String sectionUuid, String lastTimeStamp);

    List getPerSetEntities(String title, Long themeType);

    List getAppLinks();

    List getMenuSections(String menuUuid, String lastTimeStamp);

    List getSectionStories(String sectionUuid, String lastTimeStamp);

    App getApp(String appUuid);

    List getMenuItems(String menuUuid, String lastTimeStamp);

    String getStoryContent(String storyUuid);

    List getPerFiles(String title, Long themeType);
}
