package com.dravodor.serverbase.extendedquery;

/**
 * How an extended filter element is joined to the next one (IDL enum); BLANK ends the list.
 */
public enum ExtendedFilterJoinEnum {
    /**
     * EFJE_BLANK marks the last element; the other two join an element to the next one.
     */
    EFJE_BLANK, EFJE_AND, EFJE_OR
}
