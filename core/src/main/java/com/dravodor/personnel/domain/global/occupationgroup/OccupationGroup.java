/*
 * Reads OccupationGroup from the designation tables through DesignationTypePersistencyManager
 * under the type name occupationgroup. load takes the key from the root row's designationkey and
 * builds the history from the period rows using the OccupationGroupTP row constructor. Getters
 * call requireLoaded, so first access triggers load.
 */
package com.dravodor.personnel.domain.global.occupationgroup;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTypePersistencyManager;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.personnel.framework.PersonnelHistory;

public class OccupationGroup extends PersonnelPersistenceObject<OccupationGroupTP> {
	private String mAKey;
	/** the stored occupation group with the object id (loaded on first access), null for null */
	public static OccupationGroup getOccupationGroup(String objectid) {
		// No database access happens here, so an id without a stored row is only noticed when the
		// object is first loaded.
		return objectid == null ? null : new OccupationGroup(objectid);
	}

	OccupationGroup(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		DesignationContainer c = DesignationTypePersistencyManager.loadRoot("occupationgroup", this);
		mAKey = c.designationkey;
		// OccupationGroupTP::new resolves to the constructor taking a period row and the root, so
		// every period points at this instance.
		mHistory = DesignationTypePersistencyManager.loadHistory("occupationgroup", this, OccupationGroupTP::new);
	}

	public String getAKey() {
		requireLoaded();
		return mAKey;
	}

	public OccupationGroupTP getOccupationGroupTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public OccupationGroup() {
		super(1);
	}

	protected OccupationGroup(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<OccupationGroupTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<OccupationGroupTP>(new OccupationGroupTP[0]);
		}
		return mHistory;
	}

	void setAKey(String value) {
		mAKey = value;
	}

}
