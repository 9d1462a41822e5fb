/*
 * Holds one tax office payment as a value that callers can still increase. The six identifying
 * strings are final and fixed by the constructor. Each add call replaces one of the four amounts
 * with a new BigDecimal sum. The total and its three parts are stored independently, so nothing
 * here keeps the total equal to wage tax plus solidarity surcharge plus church tax.
 */
package com.dravodor.personnel.domain.reports.wagetax;

import java.math.BigDecimal;

/**
 * One payment of a wage tax return to a tax office: the totals of wage tax, solidarity surcharge
 * and church tax, the account it is paid from and the reference for the tax office.
 */
public class WageTaxPaymentBean {
	/**
	 * Fixed once in the constructor, with no setter, so merging payments can change only the
	 * amounts.
	 */
	private final String mTaxNumber;
	private final String mTaxOfficeNumber;
	private final String mTaxOfficeDescription;
	private final String mDebitIban;
	private final String mDebitAccountHolder;
	private final String mReasonForTransfer;
	/**
	 * Not final, since the add methods below replace them; each must be non-null before any add
	 * call on it, or that call throws a NullPointerException.
	 */
	private BigDecimal mPaymentAmount;
	private BigDecimal mPaymentLSt;
	private BigDecimal mPaymentSolZ;
	private BigDecimal mPaymentKiSt;

	public WageTaxPaymentBean(String taxNumber, String taxOfficeNumber, String taxOfficeDescription, String debitIban,
			String debitAccountHolder, String reasonForTransfer, BigDecimal amount, BigDecimal lst, BigDecimal solz,
			BigDecimal kist) {
		mTaxNumber = taxNumber;
		mTaxOfficeNumber = taxOfficeNumber;
		mTaxOfficeDescription = taxOfficeDescription;
		mDebitIban = debitIban;
		mDebitAccountHolder = debitAccountHolder;
		mReasonForTransfer = reasonForTransfer;
		mPaymentAmount = amount;
		mPaymentLSt = lst;
		mPaymentSolZ = solz;
		mPaymentKiSt = kist;
	}

	public String getTaxNumber() {
		return mTaxNumber;
	}

	public String getTaxOfficeNumber() {
		return mTaxOfficeNumber;
	}

	public String getTaxOfficeDescription() {
		return mTaxOfficeDescription;
	}

	public String getDebitIban() {
		return mDebitIban;
	}

	public String getDebitAccountHolder() {
		return mDebitAccountHolder;
	}

	public String getReasonForTransfer() {
		return mReasonForTransfer;
	}

	public BigDecimal getPaymentAmount() {
		return mPaymentAmount;
	}

	public BigDecimal getPaymentLSt() {
		return mPaymentLSt;
	}

	public BigDecimal getPaymentSolZ() {
		return mPaymentSolZ;
	}

	public BigDecimal getPaymentKiSt() {
		return mPaymentKiSt;
	}

	/**
	 * Adds to the total only. For example, with total 100 and wage tax 90, addPaymentLSt(10) makes
	 * wage tax 100 but leaves the total at 100 until addPaymentAmount(10) is also called.
	 */
	public void addPaymentAmount(BigDecimal value) {
		mPaymentAmount = mPaymentAmount.add(value);
	}

	public void addPaymentLSt(BigDecimal value) {
		mPaymentLSt = mPaymentLSt.add(value);
	}

	public void addPaymentSolZ(BigDecimal value) {
		mPaymentSolZ = mPaymentSolZ.add(value);
	}

	public void addPaymentKiSt(BigDecimal value) {
		mPaymentKiSt = mPaymentKiSt.add(value);
	}
}
