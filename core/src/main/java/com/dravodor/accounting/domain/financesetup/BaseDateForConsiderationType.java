/*
 * Its only constant is the value FinanceSetup keeps as its base tax report type.
 */
package com.dravodor.accounting.domain.financesetup;

public enum BaseDateForConsiderationType {
	TAXPOINT;

}
