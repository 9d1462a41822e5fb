/*
 * Holds one dated period of a payroll company's tax office: the owning company and a
 * GeneralTaxOffice value, with the effective and valid dates kept by the timed base class.
 * Loading, saving and deleting are handed to CompanyTaxOfficePersistencyManager, which fills the
 * object through setData and the date setters. Each getter calls requireLoaded before it returns
 * its field.
 */
package com.dravodor.personnel.domain.pcompany.taxoffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;

/** Firma - Finanzamt of a payroll company (table COMPANYTAXOFFICE_T). */
public class CompanyTaxOffice extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private GeneralTaxOffice mGeneralTaxOffice;

	public CompanyTaxOffice(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyTaxOffice(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * The company stays null here until load fills it through setData.
	 */
	protected CompanyTaxOffice(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		CompanyTaxOfficePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyTaxOfficePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyTaxOfficePersistencyManager.delete(this);
	}

	/**
	 * Assigns both references as given; the persistency manager's fill uses this to set the
	 * company and tax office in one step.
	 */
	public void setData(PCompany pCompany, GeneralTaxOffice generalTaxOffice) {
		mPCompany = pCompany;
		mGeneralTaxOffice = generalTaxOffice;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public GeneralTaxOffice getGeneralTaxOffice() {
		requireLoaded();
		return mGeneralTaxOffice;
	}

	public void setGeneralTaxOffice(GeneralTaxOffice generalTaxOffice) {
		mGeneralTaxOffice = generalTaxOffice;
	}

	@Override
	protected CompanyTaxOffice createNew() {
		// Copies the four period dates and passes the same company and GeneralTaxOffice references
		// to the copy, so the tax office value is shared with this object, not cloned.
		CompanyTaxOffice copy = new CompanyTaxOffice(mPCompany);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mPCompany, mGeneralTaxOffice);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	/**
	 * Uses the owning company's domain key, so getPCompany must be non-null when this is called.
	 */
	@Override
	public String getRootDomainKey() {
		return getPCompany().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Firma - Finanzamt";
	}
}
