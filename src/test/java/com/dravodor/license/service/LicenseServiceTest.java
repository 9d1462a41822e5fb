/*
 * Points the Settings home at a temporary folder and writes a licence file there. After init, it
 * checks that LicenseService grants no program, no archive and zero concurrent users.
 */
package com.dravodor.license.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.base.configuration.Settings;
import com.dravodor.license.model.LicenseStatus;

/**
 * A licence file whose hash does not match its data licenses nothing.
 */
public class LicenseServiceTest {

	/** A made-up licence: its hash is not the hash of its data. */
	static final String LICENSE_WITH_WRONG_HASH = "<license version=\"1.0\">"
			+ "<systemid>000001</systemid><owner>Test GmbH</owner><partner>none</partner>"
			+ "<concurrentusers>5</concurrentusers><program>FI0100</program>"
			+ "<hash>00000000000000000000000000000000</hash></license>";

	/**
	 * Creates var/license under home when missing and writes license.xml as UTF-8, replacing any
	 * file already there.
	 */
	public static void writeLicense(Path home) throws Exception {
		Path folder = home.resolve("var/license");
		Files.createDirectories(folder);
		Files.write(folder.resolve("license.xml"), LICENSE_WITH_WRONG_HASH.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Runs after each test so the temporary home does not stay in the system property or in
	 * Settings for later tests.
	 */
	@AfterEach
	void resetHome() {
		System.clearProperty(Settings.HOME_PROPERTY);
		Settings.reset();
	}

	@Test
	void licenseWithWrongHashLicensesNothing(@TempDir Path home) throws Exception {
		writeLicense(home);
		// The property is set before Settings.reset and init, so the service reads the temporary
		// home.
		System.setProperty(Settings.HOME_PROPERTY, home.toString());
		Settings.reset();

		LicenseService service = new LicenseService();
		service.init();

		assertFalse(service.isLicensed("FI0100"));
		assertFalse(service.isArchiveLicensed("FI"));
		assertEquals(0, service.getConcurrentUsers());
		// A file that fails its check reports the same status as having no file at all.
		assertEquals(LicenseStatus.NO_LICENSE_FILE, service.getLicense("ADMIN", "FI0100").getStatus());
	}
}
