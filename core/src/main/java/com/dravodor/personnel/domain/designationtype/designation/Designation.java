package com.dravodor.personnel.domain.designationtype.designation;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Designation extends PersonnelPersistenceObject<DesignationTP> {
	private Object mActiveDesignationTP;

	public void getDesignationTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("Designation.getDesignationTP is not implemented");
	}

	public static boolean getDesignation() {
		throw new UnsupportedOperationException("Designation.getDesignation is not implemented");
	}

	public Object getActiveDesignationTP() {
		requireLoaded();
		return (Object) mActiveDesignationTP;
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
}
