/*
 * Keeps objects by key in a ConcurrentHashMap for concurrent use without locking; a missing key
 * gives null from get, and null keys or values throw NullPointerException.
 */
package com.dravodor.base.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One named cache of objects by key.
 */
public class Cache {

    private final String mName;
    private final ConcurrentHashMap<Object, Object> mEntries = new ConcurrentHashMap<>();

    public Cache(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Object get(Object key) {
        return mEntries.get(key);
    }

    public void put(Object key, Object value) {
        mEntries.put(key, value);
    }

    public void remove(Object key) {
        mEntries.remove(key);
    }

    public void removeAll() {
        mEntries.clear();
    }
}
