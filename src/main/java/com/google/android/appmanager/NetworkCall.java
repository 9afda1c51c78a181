/*
 * NetworkCall.Factory, registered in ApiClient, lets ApiService methods return NetworkCall:
 * Retrofit asks it for an adapter per method, parses replies as the type argument, and wraps each
 * Retrofit Call in this class.
 */
package com.google.android.appmanager;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * A request of ApiService; execute() runs it on the calling thread.
 */
public class NetworkCall<T> {
    private final Call<T> call;

    NetworkCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Blocks until the reply is read. A non-2xx status still returns normally, while a network
     * failure throws IOException; a Retrofit Call runs only once, so a second execute() on the
     * same NetworkCall throws.
     */
    public NetworkResponse<T> execute() throws IOException {
        return new NetworkResponse<>(call.execute());
    }

    /**
     * Lets Retrofit return a NetworkCall of the parsed body.
     */
    static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the return type, so
            // Retrofit tries the next one.
            if (getRawType(returnType) != NetworkCall.class)
                return null;
            // The method must declare NetworkCall with a type argument, because the cast fails on
            // a raw one; for getMenus the bound is GenericApiResponse<List<Menu>>.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, NetworkCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public NetworkCall<Object> adapt(Call<Object> call) {
                    return new NetworkCall<>(call);
                }
            };
        }
    }
}
