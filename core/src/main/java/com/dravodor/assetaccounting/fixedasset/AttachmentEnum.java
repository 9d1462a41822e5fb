package com.dravodor.assetaccounting.fixedasset;

/** IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse. */
public enum AttachmentEnum {
	/**
	 * Numbering is by declaration order: 0 none, 1 document, 2 picture.
	 */
	ATE_NONE,
	ATE_DOCUMENT,
	ATE_PICTURE;

	public int value() {
		return ordinal();
	}

	public static AttachmentEnum from_int(int value) {
		return values()[value];
	}
}
