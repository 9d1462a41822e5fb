package com.dravodor.framework.domain.printdocument;


/** which e-invoice files of a company are listed: all, or only the PDF or the XML ones */
public enum EInvoiceDocType {

	ALL(""),
	PDF(".pdf"),
	XML(".xml");

	private final String mExtension;

	EInvoiceDocType(String extension) {
		mExtension = extension;
	}

	/**
	 * The value is the ordinal, so the order of the constants must stay; matches compares
	 * extensions ignoring case.
	 */
	public int value() {
		return ordinal();
	}

	public static EInvoiceDocType from_int(int value) {
		return values()[value];
	}

	/** true if the file name is of this type */
	public boolean matches(String fileName) {
		return fileName.toLowerCase().endsWith(mExtension);
	}
}
