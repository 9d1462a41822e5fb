package com.dravodor.accounting.domain.eaudit.export.common.content.core;

/**
 * The identification of the producing system written into every e-audit data record: product
 * title and version from the manifest of the server, "dravodor" if the server runs unpacked.
 */
public final class EAuditIdentifierProvider {

	/**
	 * Built once when the class loads, since the manifest of the running server does not change.
	 */
	private static final String SYS_ID = build();

	private EAuditIdentifierProvider() {
	}

	public static String getSysId() {
		return SYS_ID;
	}

	private static String build() {
		// A class may have no package information, so each lookup allows for null.
		Package p = EAuditIdentifierProvider.class.getPackage();
		String title = p == null ? null : p.getImplementationTitle();
		String version = p == null ? null : p.getImplementationVersion();
		// The version is appended after a blank only when the manifest has one.
		StringBuilder b = new StringBuilder(title == null ? "dravodor" : title);
		if (version != null) {
			b.append(' ').append(version);
		}
		return b.toString();
	}
}
