package com.dravodor.base.mapper;

/**
 * Maps the server's Java enums to the IDL enums of the client interface and back. Both list the
 * same constants in the same order (under different names, e.g. XBRLSplitType.EMPTY and
 * XBRLSplitTypeEnum.XSTE_EMPTY), so a constant maps to the one at its position.
 */
public final class CorbaEnumMapper {

    private static final CorbaEnumMapper INSTANCE = new CorbaEnumMapper();

    private CorbaEnumMapper() {
    }

    public static CorbaEnumMapper getInstance() {
        return INSTANCE;
    }

    public <E extends Enum<E>> E toIDLEnum(Class<E> idlClass, Enum<?> javaValue) {
        return byPosition(idlClass, javaValue);
    }

    /** As {@link #toIDLEnum(Class, Enum)}; null gives defaultValue. */
    public <E extends Enum<E>> E toIDLEnum(Class<E> idlClass, Enum<?> javaValue, E defaultValue) {
        return javaValue == null ? defaultValue : byPosition(idlClass, javaValue);
    }

    public <E extends Enum<E>> E toJavaEnum(Class<E> javaClass, Enum<?> idlValue) {
        return byPosition(javaClass, idlValue);
    }

    private static <E extends Enum<E>> E byPosition(Class<E> target, Enum<?> value) {
        // Null maps to null, so toIDLEnum without a default returns null.
        if (value == null) {
            return null;
        }
        E[] constants = target.getEnumConstants();
        // A shorter target enum fails here. A longer one goes unnoticed, and its extra constants
        // are simply never returned.
        if (value.ordinal() >= constants.length) {
            throw new IllegalArgumentException(value + " has no counterpart in " + target.getName());
        }
        // Ordinal 2 maps to the third constant of the target. Reordering either enum changes the
        // mapping without any error.
        return constants[value.ordinal()];
    }
}
