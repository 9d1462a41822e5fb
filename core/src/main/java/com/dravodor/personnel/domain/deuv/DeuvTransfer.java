package com.dravodor.personnel.domain.deuv;

/** Fixed-width field writers of DEÜV records (alphanumeric left/blank, numeric right/zero). */
public class DeuvTransfer {
	/** alphanumeric field of the given length */
	public static void append(StringBuilder stringBuilder, String string, int length) {
		DeuvBasicComponents.append(stringBuilder, string, length);
	}

	/** numeric field of the given length */
	public static void append(StringBuilder stringBuilder, int value, int length) {
		DeuvBasicComponents.appNum(stringBuilder, value, length);
	}

	/** alphanumeric field of the given length, then blanks until the record has recordLength characters */
	public static void append(StringBuilder stringBuilder, String string, int length, int recordLength) {
		DeuvBasicComponents.append(stringBuilder, string, length);
		// Pads only while the record is shorter than recordLength. A record that is already longer
		// is left as it is, not cut.
		while (stringBuilder.length() < recordLength) {
			stringBuilder.append(' ');
		}
	}
}
