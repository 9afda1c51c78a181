/*
 * Implements DataProvider by fetching each kind of content from the remote API through the
 * ApiClient held by AppManager, sending the client's auth token with every request. Every method
 * follows one path: log the call, build a request DTO, run execute() in line, and on a successful
 * response unwrap GenericApiResponse.getResponse().getData(). Every method but getStoryContent
 * then writes that data to AppManager's ContentCache before returning it. Any exception is caught,
 * its message logged and null returned; null is also the result of an unsuccessful response, so
 * callers must handle it.
 */
package com.google.android.appmanager;

import com.techzit.dtos.entity.App;
import com.techzit.dtos.models.StoryContentDto;
import com.techzit.dtos.models.WithAppIdAndTitleAndTypeRequestDto;
import com.techzit.dtos.models.WithAppIdRequestDto;
import com.techzit.dtos.responsedto.GenericApiResponse;

import java.util.Collections;
import java.util.List;

public class NetworkProvider implements DataProvider {
    /**
     * No null checks guard the body or its response: a missing one throws NullPointerException,
     * which the catch turns into a logged message and null. The data is cached and returned
     * unsorted, and it is passed to the cache even when null.
     */
    @Override
    public List getSocialMediaLinks2() {
        try {
            // Each call reaches the singleton afresh through AppManager.getInstance(), so the
            // first provider call may be the one that constructs AppManager and all its stores.
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getSocialMediaLinks()");
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            // The request carries the fixed app uuid, with null where other methods pass
            // lastTimeStamp.
            NetworkResponse response = apiClient.getApiService().getSocialMediaLinks(new WithAppIdRequestDto("YOUR_APP_UUID", null), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                AppManager.getInstance().getCache().saveSocialMediaLinks((List) ((GenericApiResponse) response.body()).getResponse().getData());
                return (List) ((GenericApiResponse) response.body()).getResponse().getData();
            }
        } catch (Exception ex) {
            // Only the exception message is logged, not the stack trace; an exception with no
            // message shows as "Exception::null".
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * The only method that checks the whole chain from response to data and also rejects an empty
     * list, so an empty or missing result returns null and leaves the cache untouched.
     */
    @Override
    public List getMenus2(String appUuid, String lastTimeStamp) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getMenus()");
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            // lastTimeStamp is passed through unchanged; this class never reads or alters it.
            NetworkResponse response = apiClient.getApiService().getMenus(new WithAppIdRequestDto(appUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            if (response != null && response.isSuccessful() && response.body() != null && ((GenericApiResponse) response.body()).getResponse() != null && ((GenericApiResponse) response.body()).getResponse().getData() != null && ((List) ((GenericApiResponse) response.body()).getResponse().getData()).size() > 0) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    // Collections.sort orders the list in place by its elements' natural order, so
                    // the cached list and the returned one are the same sorted object. Elements
                    // that are not Comparable throw ClassCastException, which the catch logs
                    // before returning null. For example, a response list [b, a] is cached and
                    // returned as [a, b].
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveMenus(data);
                    return data;
                }
            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;

    }

    /**
     * Same shape as getSocialMediaLinks2: fixed app uuid, no timestamp, no sorting, and the data
     * is saved to the cache as received.
     */
    @Override
    public List getAllAppLinks2() {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getAllAppLinks()");
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getAllAppLinks(new WithAppIdRequestDto("YOUR_APP_UUID", null), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                AppManager.getInstance().getCache().saveAllAppLinks((List) ((GenericApiResponse) response.body()).getResponse().getData());
                return (List) ((GenericApiResponse) response.body()).getResponse().getData();
            }

        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());

        }
        return null;
    }

    /**
     * The section uuid fills the DTO's first field, with lastTimeStamp as the second. A null data
     * list skips the cache and falls through to null, while an empty one is sorted, cached and
     * returned.
     */
    @Override
    public List getStories2(String sectionUuid, String lastTimeStamp) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getStories():sectionUuid=" + sectionUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getStories(new WithAppIdRequestDto(sectionUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            // Unlike in getMenus2, only isSuccessful() guards the unwrapping; a null body or
            // response throws and is caught.
            if (response.isSuccessful()) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveStories(data);
                    return data;
                }

            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * Same steps as getStories2 but against the sections endpoint, saving through saveSections.
     * The log text names getSectionsSync, as getSubSections does, so their log lines read alike.
     */
    @Override
    public List getSectionsByUuid(String sectionUuid, String lastTimeStamp) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getSectionsSync():sectionUuid=" + sectionUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getSections(new WithAppIdRequestDto(sectionUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveSections(data);
                    return data;
                }

            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }

        return null;
    }

    /**
     * Identical flow to getSectionsByUuid, differing only in the API call and in the cache method,
     * saveSubSections.
     */
    @Override
    public List getSubSections(String sectionUuid, String lastTimeStamp) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getSectionsSync():sectionUuid=" + sectionUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getSubSections(new WithAppIdRequestDto(sectionUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveSubSections(data);
                    return data;
                }

            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }

        return null;
    }

    @Override
    public List getPerSetEntities(String title, Long themeType) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getPERSetEntity():title=" + title + ", type=" + themeType);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            // The first request field is fixed. The title and themeType arguments fill the
            // remaining two fields.
            NetworkResponse response = apiClient.getApiService().getPerSetEntities(new WithAppIdAndTitleAndTypeRequestDto("YOUR_APP_UUID", title, themeType), apiClient.getAuthToken()).execute();
            // The result is not sorted here, and the cache receives the data even when it is null.
            if (response.isSuccessful()) {
                AppManager.getInstance().getCache().savePerSetEntities((List) ((GenericApiResponse) response.body()).getResponse().getData());
                return (List) ((GenericApiResponse) response.body()).getResponse().getData();
            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * Calls getAppLinks on the API and saves through saveAppLinks, yet its log text repeats the
     * one in getAllAppLinks2, so log lines alone do not tell the two apart.
     */
    @Override
    public List getAppLinks() {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getAllAppLinks()");
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getAppLinks(new WithAppIdRequestDto("YOUR_APP_UUID", null), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                AppManager.getInstance().getCache().saveAppLinks((List) ((GenericApiResponse) response.body()).getResponse().getData());
                return (List) ((GenericApiResponse) response.body()).getResponse().getData();
            }

        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * The menu uuid takes the first DTO field; a non-null list is sorted before it is cached and
     * returned, as in getStories2.
     */
    @Override
    public List getMenuSections(String menuUuid, String lastTimeStamp) {
        try {

            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getSectionsSync():menuUuid=" + menuUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getMenuSections(new WithAppIdRequestDto(menuUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveMenuSections(data);
                    return data;
                }
            }
        } catch (Exception ex) {

            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * Same as getStories2, including its log text, but calls getSectionStories and saves through
     * saveSectionStories.
     */
    @Override
    public List getSectionStories(String sectionUuid, String lastTimeStamp) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getStories():sectionUuid=" + sectionUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getSectionStories(new WithAppIdRequestDto(sectionUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveSectionStories(data);
                    return data;
                }

            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * Returns a single App rather than a list, so nothing is sorted. It checks the response and
     * body for null but not getResponse(); a null there throws and ends in null. Its log text
     * matches getMenus2's.
     */
    @Override
    public App getApp(String appUuid) {
        try {

            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getMenus()");
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            // The appUuid argument, not the fixed one, goes into the request, with null for the
            // timestamp.
            NetworkResponse response = apiClient.getApiService().getApp(new WithAppIdRequestDto(appUuid, null), apiClient.getAuthToken()).execute();
            if (response != null && response.isSuccessful() && response.body() != null) {
                AppManager.getInstance().getCache().saveApp((App) ((GenericApiResponse) response.body()).getResponse().getData());
                return (App) ((GenericApiResponse) response.body()).getResponse().getData();
            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * Follows getMenuSections exactly, with the same log text, except for the getMenuItems call
     * and saveMenuItems.
     */
    @Override
    public List getMenuItems(String menuUuid, String lastTimeStamp) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getSectionsSync():menuUuid=" + menuUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getMenuItems(new WithAppIdRequestDto(menuUuid, lastTimeStamp), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                List data = (List) ((GenericApiResponse) response.body()).getResponse().getData();
                if (data != null) {
                    Collections.sort(data);
                    AppManager.getInstance().getCache().saveMenuItems(data);
                    return data;
                }
            }

        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());

        }
        return null;

    }

    /**
     * The only method that caches nothing: it returns just the content string from the
     * StoryContentDto. Null data, or data of another type, throws inside the try and yields null.
     */
    @Override
    public String getStoryContent(String storyUuid) {
        try {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getStory():storyUuid=" + storyUuid);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getStoryContent(new WithAppIdRequestDto(storyUuid, null), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                return ((StoryContentDto) ((GenericApiResponse) response.body()).getResponse().getData()).getContent();
            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }

    /**
     * Mirrors getPerSetEntities, sending the fixed app uuid plus title and themeType and saving
     * the unsorted data through savePerFiles.
     */
    @Override
    public List getPerFiles(String title, Long themeType) {

        try {

            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "ACS:getPERFilesEntity():title=" + title + ", type=" + themeType);
            ApiClient apiClient = AppManager.getInstance().getApiClient();
            NetworkResponse response = apiClient.getApiService().getPerFiles(new WithAppIdAndTitleAndTypeRequestDto("YOUR_APP_UUID", title, themeType), apiClient.getAuthToken()).execute();
            if (response.isSuccessful()) {
                AppManager.getInstance().getCache().savePerFiles((List) ((GenericApiResponse) response.body()).getResponse().getData());
                return (List) ((GenericApiResponse) response.body()).getResponse().getData();
            }
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(getClass().getSimpleName(), "Exception::" + ex.getMessage());
        }
        return null;
    }
}
