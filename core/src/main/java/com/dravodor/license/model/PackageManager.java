/*
 * Maps license packages to their programs. readPackages parses packages.xml from the license
 * folder into a map from package name to version-tagged program lists, and resolveLicensedPackages
 * turns licensed packages into one LicenseKey per program. readPackages must run first: until
 * then, or after a missing or failed file, the map is empty and every licensed package is logged
 * as unknown and skipped.
 */
package com.dravodor.license.model;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The programs that make up each license package, read from packages.xml beside the license
 * file:
 * <pre>
 * &lt;packages&gt;
 *   &lt;package name="FIBASE" version="1.0"&gt;   (version left out: every version)
 *     &lt;program&gt;FI0100&lt;/program&gt; ...
 *   &lt;/package&gt;
 * &lt;/packages&gt;
 * </pre>
 */
public class PackageManager {

	private static final Logger LOGGER = LoggerFactory.getLogger("LICENSE");

	/** package name -> entries (version or null for all versions, programs). */
	private final Map<String, List<PackageEntry>> mPackages = new HashMap<>();

	/**
	 * One package element: its version (null when the attribute is left out, so it matches any
	 * version) and its programs in document order.
	 */
	private static final class PackageEntry {
		private final LicenseVersion mVersion;
		private final List<String> mPrograms = new ArrayList<>();

		private PackageEntry(LicenseVersion version) {
			mVersion = version;
		}
	}

	public void readPackages(String fileName) {
		// Clearing first makes a second read replace the old content, and a missing file leaves no
		// packages at all.
		mPackages.clear();
		InputStream is = new LicenseFileReader().getLicenseStream(fileName);
		if (is == null) {
			LOGGER.warn("Package file {} not found, no packages known.", fileName);
			return;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			// With this feature a file that contains a DOCTYPE fails to parse and ends in the
			// catch below.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(is);
			NodeList packages = doc.getElementsByTagName("package");
			for (int i = 0; i < packages.getLength(); i++) {
				Element pkg = (Element) packages.item(i);
				String version = pkg.getAttribute("version");
				// An empty attribute means the version was left out; a non-empty but unknown text
				// still becomes V1_0 through toLicenseVersion.
				PackageEntry entry = new PackageEntry(version.isEmpty() ? null : LicenseVersion.toLicenseVersion(version));
				NodeList programs = pkg.getElementsByTagName("program");
				for (int j = 0; j < programs.getLength(); j++) {
					entry.mPrograms.add(programs.item(j).getTextContent().trim());
				}
				// Several package elements with the same name add entries to one list and do not
				// replace each other.
				mPackages.computeIfAbsent(pkg.getAttribute("name"), k -> new ArrayList<>()).add(entry);
			}
		} catch (Exception e) {
			LOGGER.error("Package file " + fileName + " could not be read.", e);
			// Entries read before the failure are dropped, so a broken file gives no packages
			// rather than some of them.
			mPackages.clear();
		} finally {
			LicenseFileReader.close(is);
		}
	}

	/**
	 * The programs of the licensed packages for the given license version, each with the
	 * expiring date of its package.
	 */
	public Map<String, LicenseKey> resolveLicensedPackages(Map<String, LicenseKey> licensedPackages, LicenseVersion version) {
		Map<String, LicenseKey> result = new HashMap<>();
		for (LicenseKey pkg : licensedPackages.values()) {
			List<PackageEntry> entries = mPackages.get(pkg.getKey());
			if (entries == null) {
				LOGGER.warn("Licensed package {} is unknown.", pkg.getKey());
				continue;
			}
			for (PackageEntry entry : entries) {
				// Example: with version V2_0, a package's entries marked 2.0 and those without a
				// version are used; an entry marked 1.0 is skipped.
				if (entry.mVersion == null || entry.mVersion == version) {
					for (String program : entry.mPrograms) {
						// A program that several licensed packages contain keeps the count and
						// date of the package visited last, so the iteration order of
						// licensedPackages decides.
						result.put(program, new LicenseKey(program, pkg.getCount(), pkg.getExpiringDate()));
					}
				}
			}
		}
		return result;
	}
}
