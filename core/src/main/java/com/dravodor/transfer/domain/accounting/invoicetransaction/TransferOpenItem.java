package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.math.BigDecimal;

/**
 * The open item part of an imported personal account line. OIMapper reads its term, dates, mode of
 * payment, note and details.
 */
public class TransferOpenItem {
	private BigDecimal mBaseAmount;
	private String mControlAccountID;
	private String mDetails;
	private String[] mDownPaymentOids;
	private BigDecimal mForeignAmount;
	private ModeOfPayment mModeOfPayment;
	private String mNote;
	private String mPersonalaccountID;


	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	public String getControlAccountID() {
		return mControlAccountID;
	}

	/**
	 * Null or empty keeps the open item's direct debit or payment details.
	 */
	public String getDetails() {
		return mDetails;
	}

	public String[] getDownPaymentOids() {
		return mDownPaymentOids;
	}

	public BigDecimal getForeignAmount() {
		return mForeignAmount;
	}

	/**
	 * Null keeps the open item's payment type; PaymentTypeMapper maps it by its number.
	 */
	public ModeOfPayment getModeOfPayment() {
		return mModeOfPayment;
	}

	/**
	 * Null or empty keeps the open item's note.
	 */
	public String getNote() {
		return mNote;
	}

	public String getPersonalaccountID() {
		return mPersonalaccountID;
	}

	public void setBaseAmount(BigDecimal value) {
		mBaseAmount = value;
	}

	public void setControlAccountID(String value) {
		mControlAccountID = value;
	}

	public void setDetails(String value) {
		mDetails = value;
	}

	public void setDownPaymentOids(String[] value) {
		mDownPaymentOids = value;
	}

	public void setForeignAmount(BigDecimal value) {
		mForeignAmount = value;
	}

	public void setModeOfPayment(ModeOfPayment value) {
		mModeOfPayment = value;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public void setPersonalaccountID(String value) {
		mPersonalaccountID = value;
	}

	private java.util.Date mDueDate;
	private java.util.Date mValueDate;
	private String mTermOfPaymentID;

	/** the due date given with the record; without one it follows from the term of payment */
	public java.util.Date getDueDate() {
		return mDueDate;
	}

	/**
	 * Without a term of payment either, the due date is the value date, which may be null.
	 */
	public void setDueDate(java.util.Date value) {
		mDueDate = value;
	}

	/** the base date of the term of payment; the document date when not given */
	public java.util.Date getValueDate() {
		return mValueDate;
	}

	public void setValueDate(java.util.Date value) {
		mValueDate = value;
	}

	/** the code of the term of payment; the account's term when not given */
	public String getTermOfPaymentID() {
		return mTermOfPaymentID;
	}

	/**
	 * An unknown code fails the import in OIMapper.
	 */
	public void setTermOfPaymentID(String value) {
		mTermOfPaymentID = value;
	}
}
