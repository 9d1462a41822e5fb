package com.dravodor.framework.basictypes;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum ReportExportFormatEnum {
	REFE_PDF,
	REFE_ARCHIVE;

	public int value() {
		// The number is the constant's position, so order fixes it; out-of-range numbers throw.
		return ordinal();
	}

	public static ReportExportFormatEnum from_int(int value) {
		return values()[value];
	}
}
