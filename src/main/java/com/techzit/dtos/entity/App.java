/*
 * The setters fill a record before it is put into ObjectBox; Gson reads the fields themselves, and
 * leaves a null themeType out of its JSON.
 */
package com.techzit.dtos.entity;

import io.objectbox.annotation.ConflictStrategy;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

/**
 * The app record, stored in ObjectBox once per uuid: a new record with a stored uuid replaces it.
 */
@Entity
public class App {
    /**
     * 0 marks a record not yet put; put assigns the next id and writes it back here.
     */
    @Id
    long id;
    /**
     * Starting from an empty box, two puts of one uuid leave a count of 1 and id 2, because
     * REPLACE deletes the old object and inserts the new one under a fresh id.
     */
    @Unique(onConflict = ConflictStrategy.REPLACE)
    String uuid;
    String title;
    int itemCount;
    Long themeType;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setThemeType(Long themeType) {
        this.themeType = themeType;
    }
}
