package com.dravodor.base.types;

/**
 * Three-valued switch: yes, no, or depending on the case.
 */
public enum Ternary {
    TRUE,
    FALSE,
    /**
     * Has no boolean counterpart, so there is no conversion to boolean here.
     */
    MAYBE
}
