/*
 * Serializable wrapper around an array of sort elements, stored as given without copying; the
 * no-argument constructor leaves the array null.
 */
package com.dravodor.serverbase.query;

import java.io.Serializable;

/**
 * The sort order the client asks for.
 */
public class SortierungStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public SortierungElementStruct[] sortierungElements;

    public SortierungStruct() {
    }

    public SortierungStruct(SortierungElementStruct[] sortierungElements) {
        this.sortierungElements = sortierungElements;
    }
}
