package com.dravodor.license.model;

/**
 * Version of the license file format (attribute {@code version} of the element
 * {@code license}); packages.xml gives the programs of a package per version.
 */
public enum LicenseVersion {
	V1_0("1.0"),
	V2_0("2.0");

	private final String mText;

	LicenseVersion(String text) {
		mText = text;
	}

	public String getText() {
		return mText;
	}

	/** The version for the attribute text; a missing or unknown text gives V1_0. */
	public static LicenseVersion toLicenseVersion(String text) {
		if (text != null) {
			for (LicenseVersion v : values()) {
				// The attribute is trimmed first, so " 2.0 " gives V2_0. Case and any other text
				// difference are not forgiven and fall back to V1_0.
				if (v.mText.equals(text.trim())) {
					return v;
				}
			}
		}
		return V1_0;
	}
}
