package com.dravodor.personnel.domain.global.lumpsumitax;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

/** A kind of lump-sum income taxation (Pauschalierung) with its periods of limit amount and rate. */
public class LumpSumIncomeTax extends PersonnelPersistenceObject<LumpSumIncomeTaxTP> {

	private static final int PRIORITY = 1;

	private ConsolidationIntoALumpSumEnum mTypeOfConsolidation;

	/** the lump-sum taxation of the given kind; fails when it is not stored */
	public static LumpSumIncomeTax getLumpSumIncomeTax(ConsolidationIntoALumpSumEnum typeOfConsolidation) {
		// Throws when no row has this kind. If several rows do, the first one the DAO returns is
		// used.
		return LumpSumIncomeTaxPersistencyManager.getByType(typeOfConsolidation);
	}

	public static LumpSumIncomeTax getLumpSumIncomeTax(String objectid) {
		// Built from the id alone, without reading; load() fills it from LUMPSUMINCOMETAX_T.
		return new LumpSumIncomeTax(objectid);
	}

	public LumpSumIncomeTax() {
		super(PRIORITY);
	}

	protected LumpSumIncomeTax(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	LumpSumIncomeTax(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		LumpSumIncomeTaxPersistencyManager.load(this);
	}

	void setData(ConsolidationIntoALumpSumEnum typeOfConsolidation) {
		mTypeOfConsolidation = typeOfConsolidation;
	}

	public ConsolidationIntoALumpSumEnum getTypeOfConsolidation() {
		requireLoaded();
		return mTypeOfConsolidation;
	}

	public LumpSumIncomeTaxTP getLumpSumIncomeTaxTP(Date effective, Date valid) throws BusinessDomainException {
		return getHistory().getItem(effective, valid);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<LumpSumIncomeTaxTP> getHistory() {
		requireLoaded();
		// Built once and then cached. A new object gets an empty history instead of a query by its
		// id, which has no periods stored yet.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<LumpSumIncomeTaxTP>(
					isNew() ? new LumpSumIncomeTaxTP[0] : LumpSumIncomeTaxPersistencyManager.getPeriods(this));
		}
		return mHistory;
	}
}
