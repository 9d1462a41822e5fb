package com.dravodor.accounting.domain.openitem;

/** Kind of the payment reference of a Swiss payment (QR bill). */
public enum SwissReferenceType {
	ISO_CREDITOR_REFERENCE,
	NO_REFERENCE,
	QR_REFERENCE;

	/** A QR reference or an ISO 11649 creditor reference: the payment carries a structured reference. */
	public static boolean isStructuredReference(SwissReferenceType swissReferenceType) {
		return swissReferenceType == QR_REFERENCE || swissReferenceType == ISO_CREDITOR_REFERENCE;
	}
}
