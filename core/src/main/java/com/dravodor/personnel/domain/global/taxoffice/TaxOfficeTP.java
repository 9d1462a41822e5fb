/*
 * Holds one period of a TaxOffice, adding the owner link and a long description to the dates kept
 * by PersonnelTimedPersistenceObject. TaxOfficeTPPersistencyManager loads, saves and deletes it.
 */
package com.dravodor.personnel.domain.global.taxoffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class TaxOfficeTP extends PersonnelTimedPersistenceObject {
	private TaxOffice mTaxOffice;
	private String mLongDescription;

	public TaxOffice getTaxOffice() {
		requireLoaded();
		return mTaxOffice;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public TaxOfficeTP() {
		super(1);
	}

	protected TaxOfficeTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected TaxOfficeTP createNew() {
		// The copy takes the four dates, the owner and the description but not the object id or
		// version. Its owner is the same TaxOffice instance.
		TaxOfficeTP copy = new TaxOfficeTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mTaxOffice = mTaxOffice;
		copy.mLongDescription = mLongDescription;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The period's own domain key serves as its root key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Tax Office TP";
	}

	TaxOfficeTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		TaxOfficeTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		TaxOfficeTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		TaxOfficeTPPersistencyManager.delete(this);
	}

	/**
	 * Called from TaxOfficeTPPersistencyManager.fill; root may be null.
	 */
	void setData(TaxOffice root, String longDescription) {
		mTaxOffice = root;
		mLongDescription = longDescription;
	}
}
