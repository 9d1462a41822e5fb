package com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund;

import java.util.Date;

public class EECarriedForwardSystemAI {

	private String mFirstname;
	private String mSurname;
	private Date mValidFrom;
	private Date mValidUntil;

	public static EECarriedForwardSystemAI getEECarriedForwardSystemAIByInsuranceNo(String pString0) {
		throw new UnsupportedOperationException("EECarriedForwardSystemAI.getEECarriedForwardSystemAIByInsuranceNo");
	}

	public String getFirstname() {
		return mFirstname;
	}

	public String getSurname() {
		return mSurname;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}
}
