/*
 * compareTo ranks by orderNo through Integer.compare, so items with equal orderNo tie, and one
 * whose JSON lacks orderNo keeps 0 and goes before positive ones.
 */
package com.techzit.dtos.entity;

/**
 * An element of the menus list that the API sends; lists of it are sorted by orderNo.
 */
public class Menu implements Comparable<Menu> {
    String uuid;
    String title;
    int orderNo;

    @Override
    public int compareTo(Menu other) {
        return Integer.compare(orderNo, other.orderNo);
    }
}
