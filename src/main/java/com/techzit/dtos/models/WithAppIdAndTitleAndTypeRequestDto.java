/*
 * Gson writes the three fields under these names, so renaming one changes the JSON key sent; a
 * null title or type is left out, as Gson skips nulls by default.
 */
package com.techzit.dtos.models;

/**
 * Request body of the per-set entity and per-file calls.
 */
public class WithAppIdAndTitleAndTypeRequestDto {
    private final String appId;
    private final String title;
    private final Long type;

    public WithAppIdAndTitleAndTypeRequestDto(String appId, String title, Long type) {
        this.appId = appId;
        this.title = title;
        this.type = type;
    }
}
