/*
 * An occupation's dated period with a long description, tied to its OccupationLong owner. The
 * persistency manager fills it through setData, and load, save and delete pass the object to
 * OccupationLongTPPersistencyManager. Each getter calls requireLoaded first, so a period known
 * only by id gets its data before any value is read.
 */
package com.dravodor.personnel.domain.global.occupationlong;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

import java.util.Date;

public class OccupationLongTP extends PersonnelTimedPersistenceObject {
	private OccupationLong mOccupationLong;
	private String mLongDescription;

	public OccupationLong getOccupationLong() {
		requireLoaded();
		return mOccupationLong;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public OccupationLongTP() {
		super(1);
	}

	protected OccupationLongTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Used by queries: the owner is set here and the remaining data arrives through setData.
	 */
	OccupationLongTP(OccupationLong occupationLong, boolean readOnly) {
		super(1, readOnly);
		mOccupationLong = occupationLong;
	}

	void setData(OccupationLong occupationLong, Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil,
			String longDescription) {
		mOccupationLong = occupationLong;
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mLongDescription = longDescription;
	}

	@Override
	protected void load() {
		OccupationLongTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		OccupationLongTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		OccupationLongTPPersistencyManager.delete(this);
	}

	/**
	 * Builds a writable copy (readOnly false) with the same dates and description; the owner is
	 * the same OccupationLong reference, not a copy of it.
	 */
	@Override
	protected OccupationLongTP createNew() {
		OccupationLongTP copy = new OccupationLongTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mOccupationLong = mOccupationLong;
		copy.mLongDescription = mLongDescription;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	/**
	 * Falls back to the period's own domain key when no occupation is attached.
	 */
	@Override
	public String getRootDomainKey() {
		return getOccupationLong() == null ? getDomainKey() : getOccupationLong().getOccupationKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Occupation Long TP";
	}
}
