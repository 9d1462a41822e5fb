package com.dravodor.personnel.domain.global.lumpsumitax;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class LumpSumIncomeTax extends PersonnelPersistenceObject<LumpSumIncomeTaxTP> {
	public static LumpSumIncomeTax getLumpSumIncomeTax(ConsolidationIntoALumpSumEnum p0) {
		throw new UnsupportedOperationException("LumpSumIncomeTax.getLumpSumIncomeTax is not implemented");
	}

	public LumpSumIncomeTaxTP getLumpSumIncomeTaxTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public LumpSumIncomeTax() {
		super(1);
	}

	protected LumpSumIncomeTax(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<LumpSumIncomeTaxTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<LumpSumIncomeTaxTP>(new LumpSumIncomeTaxTP[0]);
		}
		return mHistory;
	}
}
