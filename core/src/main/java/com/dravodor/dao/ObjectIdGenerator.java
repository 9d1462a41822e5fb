package com.dravodor.dao;

import java.util.UUID;

/**
 * New object ids: 32 hexadecimal characters (a random UUID without dashes).
 */
public final class ObjectIdGenerator {

    private ObjectIdGenerator() {
    }

    public static String newObjectId() {
        // Removing the four dashes leaves 32 characters, and upper case gives one spelling per id.
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
