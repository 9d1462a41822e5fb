package com.dravodor.personnel.domain.pcompany.emploffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyEmploymentOffice extends PersonnelTimedPersistenceObject {
	private GeneralEmploymentOffice mGeneralEmploymentOffice;
	private PCompany mPCompany;

	public GeneralEmploymentOffice getGeneralEmploymentOffice() {
		requireLoaded();
		return (GeneralEmploymentOffice) mGeneralEmploymentOffice;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return (PCompany) mPCompany;
	}

	public CompanyEmploymentOffice() {
		super(1);
	}

	protected CompanyEmploymentOffice(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanyEmploymentOffice createNew() {
		CompanyEmploymentOffice copy = new CompanyEmploymentOffice(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mGeneralEmploymentOffice = mGeneralEmploymentOffice;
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
		return "Company Employment Office";
	}
}
