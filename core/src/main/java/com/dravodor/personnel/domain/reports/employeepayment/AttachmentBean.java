package com.dravodor.personnel.domain.reports.employeepayment;

import java.math.BigDecimal;

/**
 * A garnishment of an employee on the statement of earnings: its root object id and the amount
 * deducted in the month.
 */
public class AttachmentBean {
	private final String mOidRoot;
	private BigDecimal mBetrag;

	public AttachmentBean(String oidRoot, BigDecimal betrag) {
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
		// Neither the stored amount nor the added one may be null. For example, 12.50 plus 7.50
		// gives 20.00.
		mBetrag = mBetrag.add(betrag);
	}
}
