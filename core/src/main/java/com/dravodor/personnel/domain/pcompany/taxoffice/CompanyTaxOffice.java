package com.dravodor.personnel.domain.pcompany.taxoffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyTaxOffice extends PersonnelTimedPersistenceObject {
	private String mGeneralTaxOffice;
	private PCompany mPCompany;

	public String getGeneralTaxOffice() {
		requireLoaded();
		return (String) mGeneralTaxOffice;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return (PCompany) mPCompany;
	}

	public CompanyTaxOffice() {
		super(1);
	}

	protected CompanyTaxOffice(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanyTaxOffice createNew() {
		CompanyTaxOffice copy = new CompanyTaxOffice(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mGeneralTaxOffice = mGeneralTaxOffice;
		copy.mPCompany = mPCompany;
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
		return "Company Tax Office";
	}
}
