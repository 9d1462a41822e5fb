package com.dravodor.personnel.domain.typeofvalue;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.foundation.ValueTypeFoundation;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class ValueTypeTP extends PersonnelTimedPersistenceObject {
	private ValueTypeFoundation mValueTypeFoundation;
	private Object mFactor1;
	private Object mFactor2;
	private Object mResult;
	private ConsequenceOfValueType[] mConsequenceForOrientation;

	public ValueTypeFoundation getValueTypeFoundation() {
		requireLoaded();
		return (ValueTypeFoundation) mValueTypeFoundation;
	}

	public Object getFactor1() {
		requireLoaded();
		return (Object) mFactor1;
	}

	public Object getFactor2() {
		requireLoaded();
		return (Object) mFactor2;
	}

	public Object getResult() {
		requireLoaded();
		return (Object) mResult;
	}

	public ConsequenceOfValueType[] getConsequenceForOrientation() {
		requireLoaded();
		return (ConsequenceOfValueType[]) mConsequenceForOrientation;
	}

	public static ValueType getValueType() {
		throw new UnsupportedOperationException("ValueTypeTP.getValueType is not implemented");
	}

	public static ValueTypeTP getValueTypeTP(String p0) {
		throw new UnsupportedOperationException("ValueTypeTP.getValueTypeTP is not implemented");
	}

	public ValueTypeTP() {
		super(1);
	}

	protected ValueTypeTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected ValueTypeTP createNew() {
		ValueTypeTP copy = new ValueTypeTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mValueTypeFoundation = mValueTypeFoundation;
		copy.mFactor1 = mFactor1;
		copy.mFactor2 = mFactor2;
		copy.mResult = mResult;
		copy.mConsequenceForOrientation = mConsequenceForOrientation;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Value Type TP";
	}
}
