package com.dravodor.personnel.domain.average.valuetypeofaverage;

import com.dravodor.personnel.domain.average.AverageTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import java.sql.Timestamp;
import java.util.Date;

public class ValueTypeOfAverage {
	private AverageTP mArg0_0;
	private boolean mArg0_1;
	private String mObjectid;
	private boolean mNew;
	private int mVersion;
	private String mLastuser;
	private Object mTimestamp;
	private AverageTP mAverageTP;
	private ValueType mValueType;
	private Object mUseForHours;
	private Object mUseForAmounts;
	private Object mUseForDays;

	public ValueTypeOfAverage(AverageTP p0, boolean p1) {
		mArg0_0 = p0;
		mArg0_1 = p1;
	}

	public String getObjectid() {
		return (String) mObjectid;
	}

	public boolean isNew() {
		return (boolean) mNew;
	}

	public void setObjectid(String p0) {
		mObjectid = (String) p0;
	}

	public void setVersion(int p0) {
		mVersion = (int) p0;
	}

	public void setLastuser(String p0) {
		mLastuser = (String) p0;
	}

	public void setTimestamp(Date p0) {
		mTimestamp = (Object) p0;
	}

	public int getVersion() {
		return (int) mVersion;
	}

	public AverageTP getAverageTP() {
		return (AverageTP) mAverageTP;
	}

	public ValueType getValueType() {
		return (ValueType) mValueType;
	}

	public Timestamp getTimestamp() {
		return (Timestamp) mTimestamp;
	}

	public String getLastuser() {
		return (String) mLastuser;
	}

	public Object getUseForHours() {
		return (Object) mUseForHours;
	}

	public Object getUseForAmounts() {
		return (Object) mUseForAmounts;
	}

	public Object getUseForDays() {
		return (Object) mUseForDays;
	}
}
