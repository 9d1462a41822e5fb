package com.dravodor.personnel.domain.companyplant;

public class GeneralEmploymentOffice {
	private boolean mBeginKugBezug;
	private boolean mEndKugBezug;
	private Object mDifferentMainEmployerNumber;

	public boolean getBeginKugBezug() {
		return (boolean) mBeginKugBezug;
	}

	public boolean getEndKugBezug() {
		return (boolean) mEndKugBezug;
	}

	public static Object getEmployerNumber() {
		throw new UnsupportedOperationException("GeneralEmploymentOffice.getEmployerNumber is not implemented");
	}

	public Object getDifferentMainEmployerNumber() {
		return (Object) mDifferentMainEmployerNumber;
	}

	public static Object getStandardPaymentPointNumberPensionersHealthInsurance() {
		throw new UnsupportedOperationException("GeneralEmploymentOffice.getStandardPaymentPointNumberPensionersHealthInsurance is not implemented");
	}

	public static Object getPaymentPointPensionersHealthInsurance() {
		throw new UnsupportedOperationException("GeneralEmploymentOffice.getPaymentPointPensionersHealthInsurance is not implemented");
	}
}
