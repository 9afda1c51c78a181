/*
 * Builds the ApiService once, with Gson parsing bodies and NetworkCall.Factory letting its methods
 * return NetworkCall; callers fetch the token separately and pass it to each method.
 */
package com.google.android.appmanager;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The content API's client. The system property api.baseUrl names the server (by default
 * http://localhost:8080/) and api.token the token that each request carries.
 */
public class ApiClient {
    private ApiService apiService;

    public ApiClient(Context context) {
    }

    /**
     * Synchronized so that concurrent first calls build only one service; api.baseUrl is read only
     * at that point, so a later change reaches only a new ApiClient.
     */
    public synchronized ApiService getApiService() {
        if (apiService == null)
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.baseUrl", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new NetworkCall.Factory())
                    .build()
                    .create(ApiService.class);
        return apiService;
    }

    public String getAuthToken() {
        // Read afresh on each call, so a change applies to the next request; null when the
        // property is unset.
        return System.getProperty("api.token");
    }
}
