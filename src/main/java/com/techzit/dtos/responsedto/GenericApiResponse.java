/*
 * Gson fills both levels by reflection; a reply lacking response or data leaves that level null,
 * so callers must check each level before reading data.
 */
package com.techzit.dtos.responsedto;

/**
 * The API's reply, {"response":{"data":...}}.
 */
public class GenericApiResponse<T> {
    private Response<T> response;

    public Response<T> getResponse() {
        return response;
    }

    public static class Response<T> {
        private T data;

        public T getData() {
            return data;
        }
    }
}
