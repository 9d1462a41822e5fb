package com.dravodor.personnel.domain.statisticalvalue;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.ValueTypeOfStatisticalValue;
import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class StatisticalValueTP extends PersonnelTimedPersistenceObject {
	private String mLongDescription;
	private ValueTypeOfStatisticalValue[] mAssignmentOfValueTypes;

	public String getLongDescription() {
		requireLoaded();
		return (String) mLongDescription;
	}

	public ValueTypeOfStatisticalValue[] getAssignmentOfValueTypes() {
		requireLoaded();
		return (ValueTypeOfStatisticalValue[]) mAssignmentOfValueTypes;
	}

	public BigDecimal[] calculateStatisticalValue(String p0, Date p1, Date p2, Date p3) {
		throw new UnsupportedOperationException("StatisticalValueTP.calculateStatisticalValue is not implemented");
	}

	public StatisticalValueTP() {
		super(1);
	}

	protected StatisticalValueTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected StatisticalValueTP createNew() {
		StatisticalValueTP copy = new StatisticalValueTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLongDescription = mLongDescription;
		copy.mAssignmentOfValueTypes = mAssignmentOfValueTypes;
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
		return "Statistical Value TP";
	}
}
