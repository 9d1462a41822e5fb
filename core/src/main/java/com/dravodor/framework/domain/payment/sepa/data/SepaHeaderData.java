/*
 * Holds the group header values of one SEPA message: message ID, file name, transaction count,
 * initiating party, creation time, control sum and currency. All are plain mutable fields; nothing
 * here derives the count or the control sum from the payment information blocks, so the caller
 * must set them to match.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import java.util.Date;

/** Group header of one SEPA message (file). */
public class SepaHeaderData {

	private String mMessageID;
	private String mFileName;
	/**
	 * A primitive int, so it reads 0 until set rather than null.
	 */
	private int mNumberOfTransactions;
	private PartyData mInitiatingParty;
	private Date mCreationDateTime;
	/**
	 * Null until set; as a BigDecimal it keeps the decimal places of the summed amounts exactly.
	 */
	private BigDecimal mControlSum;
	private String mCurrencyCode;

	public String getMessageID() {
		return mMessageID;
	}

	public void setMessageID(String value) {
		mMessageID = value;
	}

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String value) {
		mFileName = value;
	}

	public int getNumberOfTransactions() {
		return mNumberOfTransactions;
	}

	public void setNumberOfTransactions(int value) {
		mNumberOfTransactions = value;
	}

	public PartyData getInitiatingParty() {
		return mInitiatingParty;
	}

	public void setInitiatingParty(PartyData value) {
		mInitiatingParty = value;
	}

	public Date getCreationDateTime() {
		return mCreationDateTime;
	}

	public void setCreationDateTime(Date value) {
		mCreationDateTime = value;
	}

	public BigDecimal getControlSum() {
		return mControlSum;
	}

	public void setControlSum(BigDecimal value) {
		mControlSum = value;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public void setCurrencyCode(String value) {
		mCurrencyCode = value;
	}


}
