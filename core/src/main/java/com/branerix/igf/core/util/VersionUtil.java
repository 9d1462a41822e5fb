/*
 * Gives the release text that Version.getVersion supplies.
 */
package com.branerix.igf.core.util;

import com.dravodor.shared.Version;

/** The program's release. */
public final class VersionUtil {

	private VersionUtil() {
	}

	public static String getImplementationVersion() {
		return Version.getVersion();
	}
}
