/*
 * Four tax kinds a transaction can carry; no data or behaviour.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public enum TransactionTaxType {
	INPUT_OUTPUT_TAX,
	INPUT_TAX,
	OUTPUT_TAX,
	WITHOUT_TAX;

}
