package com.dravodor.framework.domain.payment.sepa.data;

import java.util.Date;

public class MandateData {

	private Date mMandateDate;

	private String mMandateID;

	public void setMandateID(String arg0) {
		mMandateID = arg0;
	}

	public void setMandateDate(Date arg0) {
		mMandateDate = arg0;
	}

	public String getMandateID() {
		return mMandateID;
	}

	public Date getMandateDate() {
		return mMandateDate;
	}
}
