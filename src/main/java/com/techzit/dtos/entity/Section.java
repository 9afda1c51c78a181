/*
 * compareTo looks only at orderNo, through Integer.compare, which cannot overflow as subtraction
 * can; a section with orderNo 1 sorts before one with 3 whatever its title.
 */
package com.techzit.dtos.entity;

/**
 * An element of the section, sub-section and menu section lists that the API
 * sends; lists of it are sorted by orderNo.
 */
public class Section implements Comparable<Section> {
    String uuid;
    String title;
    int orderNo;

    @Override
    public int compareTo(Section other) {
        return Integer.compare(orderNo, other.orderNo);
    }
}
