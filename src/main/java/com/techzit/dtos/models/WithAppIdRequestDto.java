/*
 * Gson sends appId and lastTimeStamp under exactly these names, so renaming a field renames the
 * JSON key the server receives.
 */
package com.techzit.dtos.models;

/**
 * Request body of the calls keyed by one uuid; a null lastTimeStamp is left out of the JSON.
 */
public class WithAppIdRequestDto {
    private final String appId;
    private final String lastTimeStamp;

    public WithAppIdRequestDto(String appId, String lastTimeStamp) {
        this.appId = appId;
        this.lastTimeStamp = lastTimeStamp;
    }
}
