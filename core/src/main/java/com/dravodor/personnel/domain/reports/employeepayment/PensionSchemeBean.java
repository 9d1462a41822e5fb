package com.dravodor.personnel.domain.reports.employeepayment;

import java.math.BigDecimal;

/**
 * A pension scheme contribution of an employee on the statement of earnings: its root object id and
 * the amount of the month.
 */
public class PensionSchemeBean {
	private final String mOidRoot;
	private BigDecimal mBetrag;

	public PensionSchemeBean(String oidRoot, BigDecimal betrag) {
		mOidRoot = oidRoot;
		mBetrag = betrag;
	}

	public String getOidRoot() {
		return mOidRoot;
	}

	public BigDecimal getBetrag() {
		return mBetrag;
	}

	/** Adds the amount of a further value position of the same root. */
	public void addBetrag(BigDecimal betrag) {
		// Neither amount may be null. For example, 40.00 plus 40.00 gives 80.00.
		mBetrag = mBetrag.add(betrag);
	}
}
