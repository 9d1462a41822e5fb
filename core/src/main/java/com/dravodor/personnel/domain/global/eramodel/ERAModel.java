/*
 * Root object of an ERA model, holding its time periods (ERAModelTP) in a PersonnelHistory;
 * getERAModelTP picks the period for one effective and one valid time point.
 */
package com.dravodor.personnel.domain.global.eramodel;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class ERAModel extends PersonnelPersistenceObject<ERAModelTP> {
	public ERAModelTP getERAModelTP(Date effectiveTimePoint, Date validTimePoint) {
		// Goes through getHistory, so requireLoaded runs first and the lookup works on the history
		// created on first access.
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public ERAModel(String objectid) {
		super(1, objectid);
	}

	public ERAModel() {
		super(1);
	}

	protected ERAModel(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<ERAModelTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<ERAModelTP>(new ERAModelTP[0]);
		}
		return mHistory;
	}
}
