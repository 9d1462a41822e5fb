package com.dravodor.accounting.domain.openitem;

public enum SwissReferenceType {
	ISO_CREDITOR_REFERENCE,
	NO_REFERENCE,
	QR_REFERENCE;


	public static boolean isStructuredReference(SwissReferenceType swissReferenceType) {
		throw new UnsupportedOperationException("SwissReferenceType.isStructuredReference");
	}
}
