package com.dravodor.base.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out named caches, creating each on first use (Spring bean {@code localCacheManager}).
 */
public class CacheProvider {

    private final ConcurrentHashMap<String, Cache> mCaches = new ConcurrentHashMap<>();

    public Cache getCache(String name) {
        // computeIfAbsent creates each name's cache once, even when threads ask at the same time.
        return mCaches.computeIfAbsent(name, Cache::new);
    }
}
