package com.dravodor.assetaccounting.domain.fixedasset;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reads the history versions of an asset (FIXEDASSETHISTORY_T). */
public class FixedAssetHistoryPersistencyManager {

	/**
	 * Nothing in this class removes entries, so a cached version keeps the state it had when first
	 * read.
	 */
	private static final Map<String, FixedAssetHistory> CACHE = new ConcurrentHashMap<>();

	/** the asset's versions by valid-from date */
	public static FixedAssetHistory[] getFixedAssetHistory(FixedAsset fa) {
		return FixedAssetHistory.getFixedAssetHistory(fa);
	}

	/** the version of the object id, read once and kept (read-only) */
	public static FixedAssetHistory getFixedAssetHistoryWithCache(String objectid) {
		// If PM.get returns null, computeIfAbsent stores nothing, and a later call reads the id
		// again.
		return CACHE.computeIfAbsent(objectid, FixedAssetHistory.PM::get);
	}
}
