/*
 * Retrofit turns each method into a POST to its path, resolved against ApiClient's base URL, with
 * the request object written by Gson. Each method returns a NetworkCall whose type argument, such
 * as GenericApiResponse<List<Menu>>, is the type Gson parses the reply into; nothing is sent until
 * that call's execute() runs.
 */
package com.google.android.appmanager;

import com.techzit.dtos.entity.App;
import com.techzit.dtos.entity.Menu;
import com.techzit.dtos.entity.MenuItem;
import com.techzit.dtos.entity.Section;
import com.techzit.dtos.entity.Story;
import com.techzit.dtos.models.StoryContentDto;
import com.techzit.dtos.models.WithAppIdAndTitleAndTypeRequestDto;
import com.techzit.dtos.models.WithAppIdRequestDto;
import com.techzit.dtos.responsedto.GenericApiResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The content API: each call posts its request as JSON to the path of its name, with the token as
 * the Authorization header (left out when null).
 */
public interface ApiService {
    /**
     * Gson parses List<Object> entries into maps of field names to values, with JSON numbers as
     * Double, because no class is named for them; the same holds for the other Object lists.
     */
    @POST("getSocialMediaLinks")
    NetworkCall<GenericApiResponse<List<Object>>> getSocialMediaLinks(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getMenus")
    NetworkCall<GenericApiResponse<List<Menu>>> getMenus(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getAllAppLinks")
    NetworkCall<GenericApiResponse<List<Object>>> getAllAppLinks(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getStories")
    NetworkCall<GenericApiResponse<List<Story>>> getStories(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getSections")
    NetworkCall<GenericApiResponse<List<Section>>> getSections(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    /**
     * WithAppIdRequestDto has only appId and lastTimeStamp, so calls keyed by a section, menu or
     * story uuid can send that uuid only as appId.
     */
    @POST("getSubSections")
    NetworkCall<GenericApiResponse<List<Section>>> getSubSections(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    /**
     * This request also carries title and type, which the single-uuid calls cannot send.
     */
    @POST("getPerSetEntities")
    NetworkCall<GenericApiResponse<List<Object>>> getPerSetEntities(@Body WithAppIdAndTitleAndTypeRequestDto request, @Header("Authorization") String token);

    @POST("getAppLinks")
    NetworkCall<GenericApiResponse<List<Object>>> getAppLinks(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getMenuSections")
    NetworkCall<GenericApiResponse<List<Section>>> getMenuSections(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getSectionStories")
    NetworkCall<GenericApiResponse<List<Story>>> getSectionStories(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    /**
     * Unlike the list calls, data here is one object, and a null data parses to a null App.
     */
    @POST("getApp")
    NetworkCall<GenericApiResponse<App>> getApp(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getMenuItems")
    NetworkCall<GenericApiResponse<List<MenuItem>>> getMenuItems(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    /**
     * data is an object whose content field holds the story text, not the text itself.
     */
    @POST("getStoryContent")
    NetworkCall<GenericApiResponse<StoryContentDto>> getStoryContent(@Body WithAppIdRequestDto request, @Header("Authorization") String token);

    @POST("getPerFiles")
    NetworkCall<GenericApiResponse<List<Object>>> getPerFiles(@Body WithAppIdAndTitleAndTypeRequestDto request, @Header("Authorization") String token);
}
