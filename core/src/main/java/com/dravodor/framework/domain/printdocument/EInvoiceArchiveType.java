package com.dravodor.framework.domain.printdocument;

/** The two files of an e-invoice archive: the printable PDF and the JSON with its data. */
public final class EInvoiceArchiveType {

	private EInvoiceArchiveType() {
	}

	public static boolean checkEInvoiceArchiveForPDF(String entryName) {
		// The extension check ignores case, e.g. "Invoice.PDF" counts as PDF.
		return entryName.toLowerCase().endsWith(".pdf");
	}

	public static boolean checkEInvoiceArchiveForJSON(String entryName) {
		return entryName.toLowerCase().endsWith(".json");
	}
}
