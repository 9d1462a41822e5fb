package com.dravodor.personnel.domain.reports.employeepayment;

import java.math.BigDecimal;

/**
 * A deduction from pay on the statement of earnings: its root object id, the amount and where it
 * comes from (1 value positions of the month, 2 the deduction master data).
 */
public class PayDeductionBean {
	private final String mOidRoot;
	private BigDecimal mBetrag;
	private final int mModeType;

	public PayDeductionBean(String oidRoot, BigDecimal betrag, int modeType) {
		mOidRoot = oidRoot;
		mBetrag = betrag;
		mModeType = modeType;
	}

	public String getOidRoot() {
		return mOidRoot;
	}

	public BigDecimal getBetrag() {
		return mBetrag;
	}

	/** Adds the amount of a further value position of the same root. */
	public void addBetrag(BigDecimal betrag) {
		// Neither amount may be null. For example, 100.00 plus 25.00 gives 125.00.
		mBetrag = mBetrag.add(betrag);
	}

	/**
	 * The same value as getOidRoot; the root of a deduction is the pay deduction itself.
	 */
	public String getOidPayDeduction() {
		return mOidRoot;
	}

	public int getModeType() {
		return mModeType;
	}
}
