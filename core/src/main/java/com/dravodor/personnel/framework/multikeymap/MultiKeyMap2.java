package com.dravodor.personnel.framework.multikeymap;

/** A map whose entries are addressed by two keys together. */
public interface MultiKeyMap2<K1, K2, V> {

	/** @return the value of the two keys, or null */
	V get(K1 key1, K2 key2);

	/** @return the value the two keys had before, or null */
	V put(K1 key1, K2 key2, V value);

	/**
	 * In the hash map this is also true for a pair mapped to null, which get cannot tell from an
	 * absent pair.
	 */
	boolean containsKey(K1 key1, K2 key2);

	/**
	 * Counts pairs, not single keys.
	 */
	int size();
}
