package com.dravodor.serverbase.extendedquery;

/**
 * Comparison of a filter attribute (IDL enum). The order of the constants is part of the client
 * interface: server enums are mapped onto it by position. {@link #value()} is the operation's code
 * the clients send: the codes start at 10 for "equal" and follow the order of the constants.
 */
public enum AttributeOperationEnum {
    AOE_EQUAL, AOE_NOTEQUAL, AOE_LESS, AOE_LESSEQUAL, AOE_GREATER, AOE_GREATEREQUAL, AOE_EMPTY;

    private static final int FIRST_CODE = 10;

    public int value() {
        // Reordering or inserting constants changes the codes: AOE_EQUAL is 10 and AOE_EMPTY is
        // 16.
        return FIRST_CODE + ordinal();
    }
}
