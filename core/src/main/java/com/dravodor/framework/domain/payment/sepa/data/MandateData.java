/*
 * Carries the mandate ID and mandate date of one direct debit transaction as plain values; either
 * may stay null.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.util.Date;

/** Direct debit mandate of one transaction. */
public class MandateData {

	private String mMandateID;
	private Date mMandateDate;

	public String getMandateID() {
		return mMandateID;
	}

	public void setMandateID(String value) {
		mMandateID = value;
	}

	public Date getMandateDate() {
		return mMandateDate;
	}

	public void setMandateDate(Date value) {
		mMandateDate = value;
	}


}
