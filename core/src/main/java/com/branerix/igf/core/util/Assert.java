/*
 * Argument checks that fail with IllegalArgumentException.
 */
package com.branerix.igf.core.util;

/** Argument checks. */
public final class Assert {

	private Assert() {
	}

	public static void notNull(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("Argument must not be null");
		}
	}
}
