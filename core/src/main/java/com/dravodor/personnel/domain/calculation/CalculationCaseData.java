package com.dravodor.personnel.domain.calculation;

import java.util.Date;

public class CalculationCaseData {
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private Object mStatus;
	private Object mStatusMessage;

	public Date getEffectiveFrom() {
		return (Date) mEffectiveFrom;
	}

	public Date getValidFrom() {
		return (Date) mValidFrom;
	}

	public Object getStatus() {
		return (Object) mStatus;
	}

	public Object getStatusMessage() {
		return (Object) mStatusMessage;
	}
}
