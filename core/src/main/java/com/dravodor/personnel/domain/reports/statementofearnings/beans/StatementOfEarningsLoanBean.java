package com.dravodor.personnel.domain.reports.statementofearnings.beans;

/** One loan of the employee on the statement of earnings (all amounts already formatted). */
public class StatementOfEarningsLoanBean {
	private final String mOidLoan;
	private final String mDescription;
	private final String mStartRepayment;
	private final String mInterestRate;
	private final String mTotalAmount;
	private final String mRepaymentTotal;
	private final String mInterestTotal;
	private final String mRemainingDebt;

	/**
	 * Eight strings in a fixed order, all formatted by the caller; no check or conversion happens
	 * here.
	 */
	public StatementOfEarningsLoanBean(String oidLoan, String description, String startRepayment, String interestRate, String totalAmount, String repaymentTotal, String interestTotal, String remainingDebt) {
		mOidLoan = oidLoan;
		mDescription = description;
		mStartRepayment = startRepayment;
		mInterestRate = interestRate;
		mTotalAmount = totalAmount;
		mRepaymentTotal = repaymentTotal;
		mInterestTotal = interestTotal;
		mRemainingDebt = remainingDebt;
	}

	/** object id of the loan */
	public String getOidLoan() {
		return mOidLoan;
	}

	/** long description of the loan value type */
	public String getDescription() {
		return mDescription;
	}

	/** start of repayment */
	public String getStartRepayment() {
		return mStartRepayment;
	}

	/** interest rate */
	public String getInterestRate() {
		return mInterestRate;
	}

	/** loan amount (target value) */
	public String getTotalAmount() {
		return mTotalAmount;
	}

	/** repaid so far (value type 886210) */
	public String getRepaymentTotal() {
		return mRepaymentTotal;
	}

	/** interest paid so far (value type 886260) */
	public String getInterestTotal() {
		return mInterestTotal;
	}

	/** remaining debt (value type 886160) */
	public String getRemainingDebt() {
		return mRemainingDebt;
	}
}
