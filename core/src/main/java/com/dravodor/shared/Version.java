/*
 * Resolves the release string once and caches it in a static volatile field for every later
 * getVersion call.
 */
package com.dravodor.shared;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The program's release, shown on reports: the jar's Implementation-Version, else the "version"
 * of the class-path resource version.properties, else "unknown".
 */
public final class Version {

	private static volatile String sVersion;

	private Version() {
	}

	public static String getVersion() {
		// There is no locking, so concurrent first calls may each run readVersion. A failure
		// leaves the field null, so the next call tries again.
		if (sVersion == null) {
			sVersion = readVersion();
		}
		return sVersion;
	}

	private static String readVersion() {
		String version = Version.class.getPackage() == null ? null : Version.class.getPackage().getImplementationVersion();
		if (version != null) {
			return version;
		}
		try (InputStream in = Version.class.getResourceAsStream("/version.properties")) {
			if (in != null) {
				Properties p = new Properties();
				p.load(in);
				version = p.getProperty("version");
			}
		} catch (IOException e) {
			// A failure to read or close the resource reaches callers as an unchecked exception.
			throw new UncheckedIOException(e);
		}
		return version == null ? "unknown" : version;
	}
}
