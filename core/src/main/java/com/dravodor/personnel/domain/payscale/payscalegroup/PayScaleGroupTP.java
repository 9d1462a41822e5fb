/*
 * Holds one time period of a pay scale group: the group it belongs to, a short description and its
 * levels. The public getters go through requireLoaded before reading a field. load hands this
 * object to PayScaleGroupPersistencyManager, and setData is the package-level way to put all three
 * data fields at once. createNew copies the four period dates and the data into a fresh writable
 * instance; the levels array is assigned, not cloned, so the original and the copy share it.
 */
package com.dravodor.personnel.domain.payscale.payscalegroup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class PayScaleGroupTP extends PersonnelTimedPersistenceObject {
	private PayScaleGroup mPayScaleGroup;
	private PayScaleLevel[] mPayScaleLevels;
	private String mShortDescription;

	/** the level with the given number, null when the group has none */
	public PayScaleLevel getPayScaleLevel(int payScaleLevel) {
		// Linear scan in array order. The first level whose number matches wins, so with duplicate
		// numbers the later ones are never returned; an unset array gives an empty loop and null.
		for (PayScaleLevel each : getPayScaleLevels()) {
			if (each.getPayScaleLevel() == payScaleLevel) {
				return each;
			}
		}
		return null;
	}

	/** the level of this group with the number of the given level */
	public PayScaleLevel getPayScaleLevel(PayScaleLevel level) {
		// Looks up by number only, so a level taken from another group's period returns this
		// period's level with the same number; for example, level 3 of any group maps to level 3
		// here.
		return level == null ? null : getPayScaleLevel(level.getPayScaleLevel());
	}

	public PayScaleLevel[] getPayScaleLevels() {
		requireLoaded();
		// An unset array comes back as a fresh empty array, so callers can iterate without a null
		// check.
		return mPayScaleLevels == null ? new PayScaleLevel[0] : mPayScaleLevels;
	}

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public PayScaleGroup getPayScaleGroup() {
		requireLoaded();
		return mPayScaleGroup;
	}

	public PayScaleGroupTP() {
		super(1);
	}

	PayScaleGroupTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		PayScaleGroupPersistencyManager.load(this);
	}

	/** the group as set, without loading this period */
	PayScaleGroup getPayScaleGroupUnloaded() {
		return mPayScaleGroup;
	}

	void setData(PayScaleGroup payScaleGroup, String shortDescription, PayScaleLevel[] levels) {
		mPayScaleGroup = payScaleGroup;
		mShortDescription = shortDescription;
		mPayScaleLevels = levels;
	}

	protected PayScaleGroupTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected PayScaleGroupTP createNew() {
		// Passing false as readOnly lets the copy be edited and saved even when this instance was
		// read-only.
		PayScaleGroupTP copy = new PayScaleGroupTP(false);
		copy.mPayScaleGroup = mPayScaleGroup;
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// The array reference is shared, so replacing an element in one period's array changes the
		// other's too.
		copy.mPayScaleLevels = mPayScaleLevels;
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
		return "Pay Scale Group TP";
	}

	void setPayScaleGroup(PayScaleGroup value) {
		mPayScaleGroup = value;
	}

}
