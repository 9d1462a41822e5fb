package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import java.util.Date;

public class SepaHeaderData {

	private String mMessageID;

	private String mFileName;

	private int mNumberOfTransactions;

	private PartyData mInitiatingParty;

	private Date mCreationDateTime;

	private BigDecimal mControlSum;

	public void setControlSum(BigDecimal arg0) {
		mControlSum = arg0;
	}

	public void setCreationDateTime(Date arg0) {
		mCreationDateTime = arg0;
	}

	public void setInitiatingParty(PartyData arg0) {
		mInitiatingParty = arg0;
	}

	public void setNumberOfTransactions(int arg0) {
		mNumberOfTransactions = arg0;
	}

	public void setFileName(String arg0) {
		mFileName = arg0;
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

	public BigDecimal getControlSum() {
		return mControlSum;
	}

	public void setMessageID(String arg0) {
		mMessageID = arg0;
	}

	public static String getFileName() {
		throw new UnsupportedOperationException("SepaHeaderData.getFileName");
	}
}
