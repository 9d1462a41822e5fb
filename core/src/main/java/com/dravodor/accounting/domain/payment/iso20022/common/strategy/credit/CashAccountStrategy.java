package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

/** Whether an IBAN account is written with the scheme name (Othr/SchmeNm) or without. */
public interface CashAccountStrategy {

	boolean includeSchemeName();

	/**
	 * Holds no state; either class may be reused for any number of files.
	 */
	class CashAccountWithSchemeNameStrategy implements CashAccountStrategy {
		@Override
		public boolean includeSchemeName() {
			return true;
		}
	}

	class CashAccountWithoutSchemeNameStrategy implements CashAccountStrategy {
		@Override
		public boolean includeSchemeName() {
			return false;
		}
	}
}
