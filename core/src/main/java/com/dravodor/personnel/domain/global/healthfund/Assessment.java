package com.dravodor.personnel.domain.global.healthfund;

import java.math.BigDecimal;

public class Assessment {
	private String mAssessmentKey;
	private boolean mEmpty;
	private int mSerialNumber;
	private boolean mNew;
	private HealthFundTP mArg0_0;
	private BigDecimal mSubmitPercentage;
	private BigDecimal mRefundPercentage;

	public static boolean getRefundPercentage() {
		throw new UnsupportedOperationException("Assessment.getRefundPercentage is not implemented");
	}

	public Object checkValues() {
		throw new UnsupportedOperationException("Assessment.checkValues is not implemented");
	}

	public String getAssessmentKey() {
		return (String) mAssessmentKey;
	}

	public Object createNew(HealthFundTP p0) {
		throw new UnsupportedOperationException("Assessment.createNew is not implemented");
	}

	public Object compareToOld(Assessment p0) {
		throw new UnsupportedOperationException("Assessment.compareToOld is not implemented");
	}

	public Object makeSaveable() {
		throw new UnsupportedOperationException("Assessment.makeSaveable is not implemented");
	}

	public Object makeReadOnly() {
		throw new UnsupportedOperationException("Assessment.makeReadOnly is not implemented");
	}

	public Object registerForLastExecute() {
		throw new UnsupportedOperationException("Assessment.registerForLastExecute is not implemented");
	}

	public boolean isEmpty() {
		return (boolean) mEmpty;
	}

	public Object getSerialNumber() {
		return (Object) mSerialNumber;
	}

	public static Object valueStringOf(Assessment p0) {
		throw new UnsupportedOperationException("Assessment.valueStringOf is not implemented");
	}

	public boolean isNew() {
		return (boolean) mNew;
	}

	public Assessment(HealthFundTP p0) {
		mArg0_0 = p0;
	}

	public Object getSubmitPercentage() {
		return (Object) mSubmitPercentage;
	}

	public void setSerialNumber(int p0) {
		mSerialNumber = (int) p0;
	}

	public void setSubmitPercentage(BigDecimal p0) {
		mSubmitPercentage = (BigDecimal) p0;
	}

	public void setRefundPercentage(BigDecimal p0) {
		mRefundPercentage = (BigDecimal) p0;
	}
}
