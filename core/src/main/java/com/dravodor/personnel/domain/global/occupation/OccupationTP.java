/*
 * A period of an Occupation that carries male and female long descriptions besides the four dates.
 * Reading goes through OccupationTPPersistencyManager, which sets the fields via setData, and
 * every getter calls requireLoaded first.
 */
package com.dravodor.personnel.domain.global.occupation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class OccupationTP extends PersonnelTimedPersistenceObject {
	private Occupation mOccupation;
	private String mMaleLongDescription;
	private String mFemaleLongDescription;

	public Occupation getOccupation() {
		requireLoaded();
		return mOccupation;
	}

	public String getMaleLongDescription() {
		requireLoaded();
		return mMaleLongDescription;
	}

	public String getFemaleLongDescription() {
		requireLoaded();
		return mFemaleLongDescription;
	}

	public OccupationTP() {
		super(1);
	}

	protected OccupationTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected OccupationTP createNew() {
		// The copy is built with readOnly false and gets the dates, root and descriptions but not
		// the object id or version; the root is shared, not copied.
		OccupationTP copy = new OccupationTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mOccupation = mOccupation;
		copy.mMaleLongDescription = mMaleLongDescription;
		copy.mFemaleLongDescription = mFemaleLongDescription;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; the descriptions and the root may be null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Uses the period's own domain key, not one taken from its Occupation.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Occupation TP";
	}

	OccupationTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		OccupationTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		OccupationTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		OccupationTPPersistencyManager.delete(this);
	}

	void setData(Occupation root, String maleLongDescription, String femaleLongDescription) {
		mOccupation = root;
		mMaleLongDescription = maleLongDescription;
		mFemaleLongDescription = femaleLongDescription;
	}
}
