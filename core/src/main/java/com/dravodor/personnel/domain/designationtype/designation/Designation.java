package com.dravodor.personnel.domain.designationtype.designation;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Designation extends PersonnelPersistenceObject<DesignationTP> {
	private String mDesignation;

	public DesignationTP getDesignationTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getDesignation() {
		requireLoaded();
		return mDesignation;
	}

	/** The period valid today, as known today; null when there is none. */
	public DesignationTP getActiveDesignationTP() {
		// One instant serves as both effective and valid time, so the result matches a single
		// "now".
		Date now = new Date();
		return getHistory().getItemOrNull(now, now);
	}

	/**
	 * The stored designation with the object id (loaded on first access), null for null; loading
	 * fails as not found when the stored designation is of another type.
	 */
	public static Designation getDesignation(String objectid, TypeOfDesignationEnum type) {
		if (objectid == null) {
			return null;
		}
		Designation d = new Designation(objectid);
		// Set before the first load, so load() can reject a stored designation of another type.
		d.mTypeOfDesignation = type;
		return d;
	}

	private TypeOfDesignationEnum mTypeOfDesignation;

	Designation(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		DesignationContainer c = DesignationTypePersistencyManager.loadRoot("designation", this);
		// With no requested type, any stored type is accepted.
		if (mTypeOfDesignation != null && c.typeofdesignation != mTypeOfDesignation.value()) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		// The stored type replaces the requested one. from_int throws for a number outside the
		// enum.
		mTypeOfDesignation = TypeOfDesignationEnum.from_int(c.typeofdesignation);
		mDesignation = c.designationkey;
		mHistory = DesignationTypePersistencyManager.loadHistory("designation", this, DesignationTP::new);
	}

	public Designation() {
		super(1);
	}

	protected Designation(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<DesignationTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<DesignationTP>(new DesignationTP[0]);
		}
		return mHistory;
	}

	/**
	 * Package-private, so only code in this package can change the key.
	 */
	void setDesignation(String value) {
		mDesignation = value;
	}

}
