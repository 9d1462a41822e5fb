/*
 * Serializable pair of an attribute name and a direction flag (true means ascending); the public
 * fields and no-argument constructor allow filling it field by field.
 */
package com.dravodor.serverbase.query;

import java.io.Serializable;

/**
 * One sort column and its direction.
 */
public class SortierungElementStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String attribute;
    public boolean ascending;

    public SortierungElementStruct() {
    }

    public SortierungElementStruct(String attribute, boolean ascending) {
        this.attribute = attribute;
        this.ascending = ascending;
    }
}
