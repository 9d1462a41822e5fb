package com.dravodor.personnel.domain.designationtype.designation;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Designation extends PersonnelPersistenceObject<DesignationTP> {
	private String mDesignation;

	public DesignationTP getDesignationTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public String getDesignation() {
		requireLoaded();
		return mDesignation;
	}

	/** The period valid today, as known today; null when there is none. */
	public DesignationTP getActiveDesignationTP() {
		Date now = new Date();
		return getHistory().getItemOrNull(now, now);
	}

	public static Designation getDesignation(String p0, TypeOfDesignationEnum p1) {
		throw new UnsupportedOperationException("Designation.getDesignation is not implemented");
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

	void setDesignation(String value) {
		mDesignation = value;
	}

}
