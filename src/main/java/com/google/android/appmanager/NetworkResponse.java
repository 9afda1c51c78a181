/*
 * isSuccessful is true for statuses 200 to 299; body() is the parsed body in that case and null
 * otherwise, since Retrofit keeps a failed reply's body separately.
 */
package com.google.android.appmanager;

import retrofit2.Response;

/**
 * The outcome of a NetworkCall: whether the status was 2xx, and the parsed body.
 */
public class NetworkResponse<T> {
    private final Response<T> response;

    NetworkResponse(Response<T> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }
}
