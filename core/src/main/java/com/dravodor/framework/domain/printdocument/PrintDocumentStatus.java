/*
 * Print document states; they are stored as ordinals, so new constants must go at the end.
 */
package com.dravodor.framework.domain.printdocument;


public enum PrintDocumentStatus {

	FINISHED,
	DELETE_AFTER_PRINTING,
	DISPLAY_AFTER_PRINTING,
	NOTFOUNDINFILESYSTEM;

	public int value() {
		return ordinal();
	}

	public static PrintDocumentStatus from_int(int value) {
		return values()[value];
	}
}
