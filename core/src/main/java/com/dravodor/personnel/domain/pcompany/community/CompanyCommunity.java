/*
 * Ties a payroll company to a GeneralCommunity for a dated period, and hands loading, saving and
 * deleting to CompanyCommunityPersistencyManager. Both getters call requireLoaded first, while
 * setData and setGeneralCommunity write straight into the fields.
 */
package com.dravodor.personnel.domain.pcompany.community;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.global.community.CommunityPersistencyManager;

/** Firma - Gemeinde of a payroll company (table COMPANYCOMMUNITY_T). */
public class CompanyCommunity extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private GeneralCommunity mGeneralCommunity;

	public CompanyCommunity(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyCommunity(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets no company; it stays null until setData runs.
	 */
	protected CompanyCommunity(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		CompanyCommunityPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyCommunityPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyCommunityPersistencyManager.delete(this);
	}

	/**
	 * Public, so code outside the package can set both references; the persistency manager's fill
	 * uses it too.
	 */
	public void setData(PCompany pCompany, GeneralCommunity generalCommunity) {
		mPCompany = pCompany;
		mGeneralCommunity = generalCommunity;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public GeneralCommunity getGeneralCommunity() {
		requireLoaded();
		return mGeneralCommunity;
	}

	public void setGeneralCommunity(GeneralCommunity generalCommunity) {
		mGeneralCommunity = generalCommunity;
	}

	@Override
	protected CompanyCommunity createNew() {
		// The copy gets the four dates field by field. It shares the same PCompany and
		// GeneralCommunity objects with this one, not copies of them.
		CompanyCommunity copy = new CompanyCommunity(mPCompany);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mPCompany, mGeneralCommunity);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the inherited date checks apply; a missing community is not rejected here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Needs a non-null company, because getDomainKey is called on it.
		return getPCompany().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Firma - Gemeinde";
	}
}
