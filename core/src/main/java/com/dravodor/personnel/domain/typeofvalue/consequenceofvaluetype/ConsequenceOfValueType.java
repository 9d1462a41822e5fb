package com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype;

import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import java.sql.Timestamp;
import java.util.Date;

public class ConsequenceOfValueType {
	private ValueType mConsequenceOfValueType;
	private Object mDelivieredFactor1;
	private Object mDelivieredFactor2;
	private Object mDelivieredResult;
	private Object mDelivieredPercentage;
	private Object mDelivieredPerformanceFactor;
	private Object mDelivieredCostCenter;
	private Object mDelivieredCostUnit;
	private Object mBufferFactor1;
	private Object mBufferFactor2;
	private Object mBufferResult;
	private Object mBufferPercentage;
	private Object mBufferPerformanceFactor;
	private Object mBufferCostCenter;
	private Object mBufferCostUnit;
	private ValueTypeTP mValueTypeTP;
	private Object mForClassification;
	private String mObjectid;
	private boolean mNew;
	private Object mLastuser;
	private Object mTimestamp;
	private Object mVersion;
	private Object mForOrientation;

	public ValueType getConsequenceOfValueType() {
		return (ValueType) mConsequenceOfValueType;
	}

	public Object getDelivieredFactor1() {
		return (Object) mDelivieredFactor1;
	}

	public Object getDelivieredFactor2() {
		return (Object) mDelivieredFactor2;
	}

	public Object getDelivieredResult() {
		return (Object) mDelivieredResult;
	}

	public Object getDelivieredPercentage() {
		return (Object) mDelivieredPercentage;
	}

	public Object getDelivieredPerformanceFactor() {
		return (Object) mDelivieredPerformanceFactor;
	}

	public Object getDelivieredCostCenter() {
		return (Object) mDelivieredCostCenter;
	}

	public Object getDelivieredCostUnit() {
		return (Object) mDelivieredCostUnit;
	}

	public Object getBufferFactor1() {
		return (Object) mBufferFactor1;
	}

	public Object getBufferFactor2() {
		return (Object) mBufferFactor2;
	}

	public Object getBufferResult() {
		return (Object) mBufferResult;
	}

	public Object getBufferPercentage() {
		return (Object) mBufferPercentage;
	}

	public Object getBufferPerformanceFactor() {
		return (Object) mBufferPerformanceFactor;
	}

	public Object getBufferCostCenter() {
		return (Object) mBufferCostCenter;
	}

	public Object getBufferCostUnit() {
		return (Object) mBufferCostUnit;
	}

	public static ConsequenceOfValueType[] getConsequencesOfValueTypeByTimePoint(String p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("ConsequenceOfValueType.getConsequencesOfValueTypeByTimePoint is not implemented");
	}

	public ValueTypeTP getValueTypeTP() {
		return (ValueTypeTP) mValueTypeTP;
	}

	public Object getForClassification() {
		return (Object) mForClassification;
	}

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public boolean isNew() {
		return (boolean) mNew;
	}

	public void setLastuser(String p0) {
		mLastuser = (Object) p0;
	}

	public void setObjectid(String p0) {
		mObjectid = (String) p0;
	}

	public void setTimestamp(Date p0) {
		mTimestamp = (Object) p0;
	}

	public void setVersion(int p0) {
		mVersion = (Object) p0;
	}

	public Object getVersion() {
		return (Object) mVersion;
	}

	public Timestamp getTimestamp() {
		return (Timestamp) mTimestamp;
	}

	public Object getLastuser() {
		return (Object) mLastuser;
	}

	public Object getForOrientation() {
		return (Object) mForOrientation;
	}

	public void setConsequenceOfValueType(ValueType p0) {
		mConsequenceOfValueType = (ValueType) p0;
	}
}
