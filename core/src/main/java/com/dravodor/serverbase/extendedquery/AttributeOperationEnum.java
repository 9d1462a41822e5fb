package com.dravodor.serverbase.extendedquery;

/**
 * Comparison of a filter attribute (IDL enum). The order of the constants is part of the client
 * interface: server enums are mapped onto it by position.
 */
public enum AttributeOperationEnum {
    AOE_EQUAL, AOE_NOTEQUAL, AOE_LESS, AOE_LESSEQUAL, AOE_GREATER, AOE_GREATEREQUAL, AOE_EMPTY
}
