package com.dravodor.framework.domain.payment.sepa.data;

/** Sequence type of a direct debit payment information block (ISO 20022 SequenceType code). */
public enum SequenceType {

	FRST,
	RCUR,
	OOFF,
	FNAL,
	NONE;

	/**
	 * The ISO code is the constant name; SepaSequenceTypeEnum maps by that name in both
	 * directions.
	 */
	public String value() {
		return name();
	}
}
