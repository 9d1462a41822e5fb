package com.dravodor.personnel.domain.global.recipient.vblu;

import java.math.BigDecimal;

/** The VBL contribution rates (employee, employer) of a recipient period (table RECIPIENTVBLU_T). */
public class VBLU {
	private final BigDecimal mContPercEE;
	private final BigDecimal mContPercER;

	/**
	 * Both rates are stored as passed, null included, and no setter exists, so the object never
	 * changes.
	 */
	public VBLU(BigDecimal contPercEE, BigDecimal contPercER) {
		mContPercEE = contPercEE;
		mContPercER = contPercER;
	}

	public BigDecimal getContPercEE() {
		return mContPercEE;
	}

	public BigDecimal getContPercER() {
		return mContPercER;
	}
}
