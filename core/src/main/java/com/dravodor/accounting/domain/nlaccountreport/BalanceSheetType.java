/*
 * Two kinds of balance sheet: commercial law and tax law.
 */
package com.dravodor.accounting.domain.nlaccountreport;

public enum BalanceSheetType {
	COMMERCIAL_LAW,
	TAX_LAW;

}
