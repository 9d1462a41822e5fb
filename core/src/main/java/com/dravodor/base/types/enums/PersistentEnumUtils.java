package com.dravodor.base.types.enums;

/**
 * Reads enum constants back from their stored names.
 */
public final class PersistentEnumUtils {

    private PersistentEnumUtils() {
    }

    /**
     * The constant whose stored value (its name, any case) is the given text; null or an unknown
     * text gives null.
     */
    public static <E extends Enum<E>> E persistentValueOf(Class<E> enumClass, String value) {
        if (value == null) {
            return null;
        }
        for (E constant : enumClass.getEnumConstants()) {
            // The first constant in declaration order wins. Blank text matches no constant and
            // gives null.
            if (constant.name().equalsIgnoreCase(value.trim())) {
                return constant;
            }
        }
        return null;
    }
}
