package com.dravodor.personnel.domain.global.accidentinsurancefund;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class AccidentInsuranceFundTP extends PersonnelTimedPersistenceObject {
	private boolean mStdCompanyNoOfAccIns;
	private Object mYearlyUpperLimit;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private String mLongDescription;

	public boolean getStdCompanyNoOfAccIns() {
		requireLoaded();
		return (boolean) mStdCompanyNoOfAccIns;
	}

	public static Date getValidUntilOfConsolidation() {
		throw new UnsupportedOperationException("AccidentInsuranceFundTP.getValidUntilOfConsolidation is not implemented");
	}

	public Object getYearlyUpperLimit() {
		requireLoaded();
		return (Object) mYearlyUpperLimit;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		requireLoaded();
		return (AccidentInsuranceFund) mAccidentInsuranceFund;
	}

	public String getLongDescription() {
		requireLoaded();
		return (String) mLongDescription;
	}

	public AccidentInsuranceFundTP() {
		super(1);
	}

	protected AccidentInsuranceFundTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected AccidentInsuranceFundTP createNew() {
		AccidentInsuranceFundTP copy = new AccidentInsuranceFundTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mStdCompanyNoOfAccIns = mStdCompanyNoOfAccIns;
		copy.mYearlyUpperLimit = mYearlyUpperLimit;
		copy.mAccidentInsuranceFund = mAccidentInsuranceFund;
		copy.mLongDescription = mLongDescription;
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
		return "Accident Insurance Fund TP";
	}
}
