/*
 * The four transaction kinds for which FinanceSetup.getConversionTable picks a rates table.
 */
package com.dravodor.accounting.domain.financesetup;

public enum ConversionTableType {
	BANKTRANSACTION,
	NLTRANSACTION,
	PURCHASEINVOICE,
	SALESINVOICE;

}
