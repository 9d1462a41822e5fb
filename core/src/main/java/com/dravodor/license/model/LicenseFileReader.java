package com.dravodor.license.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dravodor.base.configuration.Settings;

/**
 * Opens the license files (license.xml, license-isw.xml, packages.xml) in the folder
 * {@code var/license} under the program's home folder, where
 * {@code LicenseService.setLicensefile} writes them.
 */
public class LicenseFileReader {

	private static final Logger LOGGER = LoggerFactory.getLogger("LICENSE");

	public static final String LICENSE_FOLDER = "var" + File.separator + "license";

	public static File getLicenseFolder() {
		return new File(Settings.getHome(), LICENSE_FOLDER);
	}

	/** The stream of the named file, or null if there is no such file. */
	public InputStream getLicenseStream(String name) {
		// The folder is resolved from the home folder on every call, not cached.
		File file = new File(getLicenseFolder(), name);
		// The caller owns the returned stream and must close it, for example with close().
		try {
			return new FileInputStream(file);
		} catch (FileNotFoundException e) {
			// This also happens when the name is a folder or cannot be read. It is logged only at
			// debug level, and callers must treat null as no file.
			LOGGER.debug("License file {} not found.", file.getAbsolutePath());
			return null;
		}
	}

	/**
	 * Accepts null and logs close failures instead of throwing, so it can be called from a finally
	 * block.
	 */
	public static void close(InputStream is) {
		if (is == null) {
			return;
		}
		try {
			is.close();
		} catch (IOException e) {
			LOGGER.warn("Closing the license file failed.", e);
		}
	}
}
