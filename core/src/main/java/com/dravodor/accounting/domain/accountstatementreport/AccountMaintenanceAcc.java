package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;

/**
 * The record of an account statement print of one account (nominal ledger or personal account):
 * its print number in the year, the span printed and the totals printed, in base and secondary
 * currencies. New records are saved on the next flush.
 */
public abstract class AccountMaintenanceAcc extends PersistentObject {

	private BigDecimal mBaseAmountTotal;

	private BigDecimal mSecCur1AmountTotal;

	private BigDecimal mSecCur2AmountTotal;

	private BigDecimal mSecCur3AmountTotal;

	private BigDecimal mSecCur4AmountTotal;

	private Date mPrintedUntilDate;

	private Date mPrintedFromDate;

	private int mPrintNumber;
	private boolean mHasTransactions;
	private String mOidFinYear;

	private BigDecimal mSecCur4AmountCredit;

	private BigDecimal mSecCur4AmountDebit;

	private BigDecimal mSecCur3AmountCredit;

	private BigDecimal mSecCur3AmountDebit;

	private BigDecimal mSecCur2AmountCredit;

	private BigDecimal mSecCur2AmountDebit;

	private BigDecimal mSecCur1AmountCredit;

	private BigDecimal mSecCur1AmountDebit;

	private BigDecimal mBaseAmountCredit;

	private BigDecimal mBaseAmountDebit;

	private BigDecimal mBaseAmountBegin;


	private BigDecimal mSecCur4AmountBegin;

	private BigDecimal mSecCur3AmountBegin;

	private BigDecimal mSecCur2AmountBegin;

	private BigDecimal mSecCur1AmountBegin;

	private BigDecimal mQuantity;

	private boolean mIsPrinted;

	private BigDecimal mBaseNetBalance;

	protected AccountMaintenanceAcc() {
		super(6);
	}

	protected AccountMaintenanceAcc(boolean readOnly) {
		super(6, readOnly);
	}

	/** the print number as text, as the report sorts and selects by it */
	public String getPrintNumber() {
		return String.valueOf(mPrintNumber);
	}

	public void setPrintNumber(int value) {
		mPrintNumber = value;
	}

	public void setHasTransactions(boolean value) {
		mHasTransactions = value;
	}

	public void setBaseNetBalance(BigDecimal arg0) {
		mBaseNetBalance = arg0;
	}

	public void setIsPrinted(boolean arg0) {
		mIsPrinted = arg0;
	}

	public void setQuantity(BigDecimal arg0) {
		mQuantity = arg0;
	}

	public void setSecCur1AmountBegin(BigDecimal arg0) {
		mSecCur1AmountBegin = arg0;
	}

	public void setSecCur2AmountBegin(BigDecimal arg0) {
		mSecCur2AmountBegin = arg0;
	}

	public void setSecCur3AmountBegin(BigDecimal arg0) {
		mSecCur3AmountBegin = arg0;
	}

	public void setSecCur4AmountBegin(BigDecimal arg0) {
		mSecCur4AmountBegin = arg0;
	}

	public void setFinYear(FinancialYear year) {
		mOidFinYear = year == null ? null : year.getObjectid();
	}

	public void setBaseAmountBegin(BigDecimal arg0) {
		mBaseAmountBegin = arg0;
	}

	public void setBaseAmountDebit(BigDecimal arg0) {
		mBaseAmountDebit = arg0;
	}

	public void setBaseAmountCredit(BigDecimal arg0) {
		mBaseAmountCredit = arg0;
	}

	public void setSecCur1AmountDebit(BigDecimal arg0) {
		mSecCur1AmountDebit = arg0;
	}

	public void setSecCur1AmountCredit(BigDecimal arg0) {
		mSecCur1AmountCredit = arg0;
	}

	public void setSecCur2AmountDebit(BigDecimal arg0) {
		mSecCur2AmountDebit = arg0;
	}

	public void setSecCur2AmountCredit(BigDecimal arg0) {
		mSecCur2AmountCredit = arg0;
	}

	public void setSecCur3AmountDebit(BigDecimal arg0) {
		mSecCur3AmountDebit = arg0;
	}

	public void setSecCur3AmountCredit(BigDecimal arg0) {
		mSecCur3AmountCredit = arg0;
	}

	public void setSecCur4AmountDebit(BigDecimal arg0) {
		mSecCur4AmountDebit = arg0;
	}

	public void setSecCur4AmountCredit(BigDecimal arg0) {
		mSecCur4AmountCredit = arg0;
	}


	public void setPrintedFromDate(Date arg0) {
		mPrintedFromDate = arg0;
	}

	public void setPrintedUntilDate(Date arg0) {
		mPrintedUntilDate = arg0;
	}

	public void setBaseAmountTotal(BigDecimal value) {
		mBaseAmountTotal = value;
	}

	public void setSecCur1AmountTotal(BigDecimal value) {
		mSecCur1AmountTotal = value;
	}

	public void setSecCur2AmountTotal(BigDecimal value) {
		mSecCur2AmountTotal = value;
	}

	public void setSecCur3AmountTotal(BigDecimal value) {
		mSecCur3AmountTotal = value;
	}

	public void setSecCur4AmountTotal(BigDecimal value) {
		mSecCur4AmountTotal = value;
	}
}
