/*
 * A period of an OccupationGroup with male and female long descriptions. A stored period is filled
 * completely by the row constructor when its group loads its history, and the getters call
 * requireLoaded first.
 */
package com.dravodor.personnel.domain.global.occupationgroup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;

public class OccupationGroupTP extends PersonnelTimedPersistenceObject {
	private OccupationGroup mOccupationGroup;
	private String mMaleLongDescription;
	private String mFemaleLongDescription;

	public OccupationGroup getOccupationGroup() {
		requireLoaded();
		return mOccupationGroup;
	}

	public String getMaleLongDescription() {
		requireLoaded();
		return mMaleLongDescription;
	}

	public String getFemaleLongDescription() {
		requireLoaded();
		return mFemaleLongDescription;
	}

	/** a stored period, filled from its row when its occupation group is loaded */
	OccupationGroupTP(DesignationtpContainer r, OccupationGroup root) {
		super(1, r.getObjectid(), r.getVersion());
		mEffectiveFrom = r.effectivefrom;
		mEffectiveUntil = r.effectiveuntil;
		mValidFrom = r.validfrom;
		mValidUntil = r.validuntil;
		mOccupationGroup = root;
		// The male description is taken from the row's longdescription column and the female one
		// from femalelongdescription.
		mMaleLongDescription = r.longdescription;
		mFemaleLongDescription = r.femalelongdescription;
	}

	/**
	 * Nothing is fetched here, because a stored period already got every field from its row in the
	 * constructor.
	 */
	@Override
	protected void load() {
	}

	public OccupationGroupTP() {
		super(1);
	}

	protected OccupationGroupTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected OccupationGroupTP createNew() {
		OccupationGroupTP copy = new OccupationGroupTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mOccupationGroup = mOccupationGroup;
		copy.mMaleLongDescription = mMaleLongDescription;
		copy.mFemaleLongDescription = mFemaleLongDescription;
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
		return "Occupation Group TP";
	}
}
