/*
 * Plain holder of the header values that all transactions of an ISO payment message share. Each
 * setter stores its argument as given, with no checks.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

import java.math.BigDecimal;
import java.util.Date;

public class GroupHeaderData {
	private BigDecimal mControlSum;
	private Date mCreationDateTime;
	private PartyData mInitiatingParty;
	private String mMessageID;
	/**
	 * A primitive int, so a count that was never set reads as 0 rather than null.
	 */
	private int mNumberOfTransactions;
	private String mCurrencyCode;


	public BigDecimal getControlSum() {
		return mControlSum;
	}

	public Date getCreationDateTime() {
		return mCreationDateTime;
	}

	public PartyData getInitiatingParty() {
		return mInitiatingParty;
	}

	public String getMessageID() {
		return mMessageID;
	}

	public int getNumberOfTransactions() {
		return mNumberOfTransactions;
	}

	public void setControlSum(BigDecimal bigDecimal) {
		mControlSum = bigDecimal;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show up here.
	 */
	public void setCreationDateTime(Date date) {
		mCreationDateTime = date;
	}

	public void setCurrencyCode(String string) {
		mCurrencyCode = string;
	}

	public void setInitiatingParty(PartyData partyData) {
		mInitiatingParty = partyData;
	}

	public void setMessageID(String string) {
		mMessageID = string;
	}

	public void setNumberOfTransactions(int iValue) {
		mNumberOfTransactions = iValue;
	}
}
