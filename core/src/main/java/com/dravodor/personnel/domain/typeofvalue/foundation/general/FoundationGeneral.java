package com.dravodor.personnel.domain.typeofvalue.foundation.general;

import com.dravodor.personnel.framework.basictypes.Interval;

public class FoundationGeneral {
	private Object mUseIntervalInCalculation;
	private Interval mInterval;
	private boolean mCompressToSummary;
	private String mShortDescription;
	private String mDescription;
	private String mLongDescription;

	public Object getUseIntervalInCalculation() {
		return (Object) mUseIntervalInCalculation;
	}

	public Interval getInterval() {
		return (Interval) mInterval;
	}

	public boolean isCompressToSummary() {
		return (boolean) mCompressToSummary;
	}

	public String getShortDescription() {
		return (String) mShortDescription;
	}

	public String getDescription() {
		return (String) mDescription;
	}

	public String getLongDescription() {
		return (String) mLongDescription;
	}
}
