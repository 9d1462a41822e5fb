package com.dravodor.personnel.framework.multikeymap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hash based {@link MultiKeyMap2}: the pair of keys is the key of one hash map. */
public class MultiKeyHashMap2<K1, K2, V> implements MultiKeyMap2<K1, K2, V> {
	private final Map<List<Object>, V> mMap = new HashMap<>();

	/**
	 * A list compares and hashes by its elements, so equal pairs find the same entry. Order
	 * counts: (a, b) and (b, a) are different entries. Null keys are allowed.
	 */
	private static List<Object> key(Object key1, Object key2) {
		return java.util.Arrays.asList(key1, key2);
	}

	@Override
	public V get(K1 key1, K2 key2) {
		return mMap.get(key(key1, key2));
	}

	@Override
	public V put(K1 key1, K2 key2, V value) {
		return mMap.put(key(key1, key2), value);
	}

	@Override
	public boolean containsKey(K1 key1, K2 key2) {
		return mMap.containsKey(key(key1, key2));
	}

	@Override
	public int size() {
		return mMap.size();
	}
}
