/*
 * Single-value enum; POSTING_DOCUMENT is the only constant it offers.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public enum PrintDocumentType {
	POSTING_DOCUMENT;

}
