/*
 * Orders by orderNo alone; ties rank equal, so a stable sort such as Collections.sort leaves tied
 * items in their received order.
 */
package com.techzit.dtos.entity;

/**
 * An element of the menu items list that the API sends; lists of it are sorted by orderNo.
 */
public class MenuItem implements Comparable<MenuItem> {
    String uuid;
    String title;
    int orderNo;

    @Override
    public int compareTo(MenuItem other) {
        return Integer.compare(orderNo, other.orderNo);
    }
}
