/*
 * Gson fills content from the reply's content field; it stays null when that field is absent.
 */
package com.techzit.dtos.models;

/**
 * A story's content as the API sends it.
 */
public class StoryContentDto {
    private String content;

    public String getContent() {
        return content;
    }
}
