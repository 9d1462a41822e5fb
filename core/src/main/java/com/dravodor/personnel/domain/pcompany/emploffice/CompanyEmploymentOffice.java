/*
 * Models a company's employment-office assignment as a time-bounded record. It holds the owning
 * PCompany plus a GeneralEmploymentOffice value carrying the office details, with effective and
 * valid periods inherited from PersonnelTimedPersistenceObject. Persistence goes through
 * CompanyEmploymentOfficePersistencyManager, which fills the object via the public setData.
 */
package com.dravodor.personnel.domain.pcompany.emploffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;

/** Firma - Arbeitsamt of a payroll company (table COMPANYEMPLOYMENTOFFICE_T). */
public class CompanyEmploymentOffice extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private GeneralEmploymentOffice mGeneralEmploymentOffice;

	public CompanyEmploymentOffice(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	/**
	 * Used by the manager's query with a stored row's object id and version.
	 */
	public CompanyEmploymentOffice(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyEmploymentOffice(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		CompanyEmploymentOfficePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyEmploymentOfficePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyEmploymentOfficePersistencyManager.delete(this);
	}

	public void setData(PCompany pCompany, GeneralEmploymentOffice generalEmploymentOffice) {
		mPCompany = pCompany;
		mGeneralEmploymentOffice = generalEmploymentOffice;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice() {
		requireLoaded();
		return mGeneralEmploymentOffice;
	}

	public void setGeneralEmploymentOffice(GeneralEmploymentOffice generalEmploymentOffice) {
		mGeneralEmploymentOffice = generalEmploymentOffice;
	}

	/**
	 * Builds an unsaved object for the same company with the same four period dates. The
	 * GeneralEmploymentOffice instance is shared with this one, not duplicated.
	 */
	@Override
	protected CompanyEmploymentOffice createNew() {
		CompanyEmploymentOffice copy = new CompanyEmploymentOffice(mPCompany);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mPCompany, mGeneralEmploymentOffice);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Validation is only the inherited date check; the office details are not checked here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Goes through getPCompany, so requireLoaded runs first and a null company throws
		// NullPointerException.
		return getPCompany().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Firma - Arbeitsamt";
	}
}
