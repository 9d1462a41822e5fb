/*
 * A single time-bounded period of a pay scale that carries a short description.
 * PayScalePersistencyManager creates it with id and version and fills it through the
 * package-private setter. load reloads a single period through the same manager. createNew copies
 * the dates and the description into an unsaved object. checkAttributes delegates to the inherited
 * checkDates.
 */
package com.dravodor.personnel.domain.payscale;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class PayScaleTP extends PersonnelTimedPersistenceObject {
	private String mShortDescription;

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public PayScaleTP() {
		super(1);
	}

	/**
	 * Package-private. The manager uses it to build periods for rows it has read.
	 */
	PayScaleTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		PayScalePersistencyManager.load(this);
	}

	/**
	 * Package-private, so only this package can set the description.
	 */
	void setShortDescription(String shortDescription) {
		mShortDescription = shortDescription;
	}

	protected PayScaleTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected PayScaleTP createNew() {
		PayScaleTP copy = new PayScaleTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mShortDescription = mShortDescription;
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
		return "Pay Scale TP";
	}
}
