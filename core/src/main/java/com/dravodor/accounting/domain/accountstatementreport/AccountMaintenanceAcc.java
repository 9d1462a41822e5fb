/*
 * Holds the figures of one print in private fields that are filled through setters; the only
 * getter returns the print number. Per currency, the base currency and four secondary ones, begin,
 * debit, credit and total are kept apart. The account reference itself is not held in this class.
 */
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

	/**
	 * Total printed in base currency; the four seccur totals below hold the same per secondary
	 * currency.
	 */
	private BigDecimal mBaseAmountTotal;

	private BigDecimal mSecCur1AmountTotal;

	private BigDecimal mSecCur2AmountTotal;

	private BigDecimal mSecCur3AmountTotal;

	private BigDecimal mSecCur4AmountTotal;

	private Date mPrintedUntilDate;

	private Date mPrintedFromDate;

	/**
	 * Kept as an int but handed out as text by getPrintNumber.
	 */
	private int mPrintNumber;
	/**
	 * The containers store this flag as text in hastransactions.
	 */
	private boolean mHasTransactions;
	/**
	 * Only the year's object id is kept, not the FinancialYear itself.
	 */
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

	/**
	 * Opening amount in base currency, kept apart from the debit and credit of the printed span.
	 */
	private BigDecimal mBaseAmountBegin;


	private BigDecimal mSecCur4AmountBegin;

	private BigDecimal mSecCur3AmountBegin;

	private BigDecimal mSecCur2AmountBegin;

	private BigDecimal mSecCur1AmountBegin;

	/**
	 * Quantity printed next to the amounts.
	 */
	private BigDecimal mQuantity;

	private boolean mIsPrinted;

	/**
	 * Net balance in base currency; it is set on its own, not computed here from begin, debit and
	 * credit.
	 */
	private BigDecimal mBaseNetBalance;

	protected AccountMaintenanceAcc() {
		// 6 is the priority handed to PersistentObject, as AccountCleanupSession hands its own
		// PRIORITY.
		super(6);
	}

	protected AccountMaintenanceAcc(boolean readOnly) {
		// readOnly is passed on unchanged with the same priority.
		super(6, readOnly);
	}

	/** the print number as text, as the report sorts and selects by it */
	public String getPrintNumber() {
		// String.valueOf turns 7 into "7"; a number never set reads "0".
		return String.valueOf(mPrintNumber);
	}

	public void setPrintNumber(int value) {
		mPrintNumber = value;
	}

	public void setHasTransactions(boolean value) {
		mHasTransactions = value;
	}

	public void setBaseNetBalance(BigDecimal baseNetBalance) {
		mBaseNetBalance = baseNetBalance;
	}

	public void setIsPrinted(boolean isPrinted) {
		mIsPrinted = isPrinted;
	}

	public void setQuantity(BigDecimal quantity) {
		mQuantity = quantity;
	}

	public void setSecCur1AmountBegin(BigDecimal secCur1AmountBegin) {
		mSecCur1AmountBegin = secCur1AmountBegin;
	}

	public void setSecCur2AmountBegin(BigDecimal secCur2AmountBegin) {
		mSecCur2AmountBegin = secCur2AmountBegin;
	}

	public void setSecCur3AmountBegin(BigDecimal secCur3AmountBegin) {
		mSecCur3AmountBegin = secCur3AmountBegin;
	}

	public void setSecCur4AmountBegin(BigDecimal secCur4AmountBegin) {
		mSecCur4AmountBegin = secCur4AmountBegin;
	}

	public void setFinYear(FinancialYear year) {
		// A null year clears the stored id instead of failing.
		mOidFinYear = year == null ? null : year.getObjectid();
	}

	public void setBaseAmountBegin(BigDecimal baseAmountBegin) {
		mBaseAmountBegin = baseAmountBegin;
	}

	public void setBaseAmountDebit(BigDecimal baseAmountDebit) {
		mBaseAmountDebit = baseAmountDebit;
	}

	public void setBaseAmountCredit(BigDecimal baseAmountCredit) {
		mBaseAmountCredit = baseAmountCredit;
	}

	public void setSecCur1AmountDebit(BigDecimal secCur1AmountDebit) {
		mSecCur1AmountDebit = secCur1AmountDebit;
	}

	public void setSecCur1AmountCredit(BigDecimal secCur1AmountCredit) {
		mSecCur1AmountCredit = secCur1AmountCredit;
	}

	public void setSecCur2AmountDebit(BigDecimal secCur2AmountDebit) {
		mSecCur2AmountDebit = secCur2AmountDebit;
	}

	public void setSecCur2AmountCredit(BigDecimal secCur2AmountCredit) {
		mSecCur2AmountCredit = secCur2AmountCredit;
	}

	public void setSecCur3AmountDebit(BigDecimal secCur3AmountDebit) {
		mSecCur3AmountDebit = secCur3AmountDebit;
	}

	public void setSecCur3AmountCredit(BigDecimal secCur3AmountCredit) {
		mSecCur3AmountCredit = secCur3AmountCredit;
	}

	public void setSecCur4AmountDebit(BigDecimal secCur4AmountDebit) {
		mSecCur4AmountDebit = secCur4AmountDebit;
	}

	public void setSecCur4AmountCredit(BigDecimal secCur4AmountCredit) {
		mSecCur4AmountCredit = secCur4AmountCredit;
	}


	/**
	 * The from and until dates bound the printed span; neither setter checks their order.
	 */
	public void setPrintedFromDate(Date printedFromDate) {
		mPrintedFromDate = printedFromDate;
	}

	public void setPrintedUntilDate(Date printedUntilDate) {
		mPrintedUntilDate = printedUntilDate;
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
