/*
 * Sorting uses orderNo alone, so compareTo treats two stories with equal orderNo as equal even
 * when their uuids differ.
 */
package com.techzit.dtos.entity;

/**
 * An element of the story and section story lists that the API
 * sends; lists of it are sorted by orderNo.
 */
public class Story implements Comparable<Story> {
    String uuid;
    String title;
    int orderNo;

    @Override
    public int compareTo(Story other) {
        return Integer.compare(orderNo, other.orderNo);
    }
}
