package com.dravodor.personnel.domain.companyplant;

import java.util.Date;

public class GeneralEmploymentOffice {
	private Date mBeginKugBezug;
	private Date mEndKugBezug;
	private String mDifferentMainEmployerNumber;
	private String mEmployerNumber;
	private String mStandardPaymentPointNumberPensionersHealthInsurance;
	private boolean mPaymentPointPensionersHealthInsurance;

	public Date getBeginKugBezug() {
		return mBeginKugBezug;
	}

	public Date getEndKugBezug() {
		return mEndKugBezug;
	}

	public String getEmployerNumber() {
		return mEmployerNumber;
	}

	public String getDifferentMainEmployerNumber() {
		return (String) mDifferentMainEmployerNumber;
	}

	public String getStandardPaymentPointNumberPensionersHealthInsurance() {
		return mStandardPaymentPointNumberPensionersHealthInsurance;
	}

	public boolean getPaymentPointPensionersHealthInsurance() {
		return mPaymentPointPensionersHealthInsurance;
	}

	public GeneralEmploymentOffice() {
	}

	/** the employment office data of a company or plant for one period */
	public GeneralEmploymentOffice(String employerNumber, String differentMainEmployerNumber, boolean paymentPointPensionersHealthInsurance,
			String standardPaymentPointNumberPensionersHealthInsurance, Date beginKugBezug, Date endKugBezug) {
		mEmployerNumber = employerNumber;
		mDifferentMainEmployerNumber = differentMainEmployerNumber;
		mPaymentPointPensionersHealthInsurance = paymentPointPensionersHealthInsurance;
		mStandardPaymentPointNumberPensionersHealthInsurance = standardPaymentPointNumberPensionersHealthInsurance;
		mBeginKugBezug = beginKugBezug;
		mEndKugBezug = endKugBezug;
	}
}
