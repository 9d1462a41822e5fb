package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.util.Date;

public class EERelativeTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private boolean mCACertProvided;
	private String mCAFlagCalculation;
	private Date mCAPaymentUntil;
	private Date mDateOfBirth;
	private String mDegreeRelationShip;
	private boolean mDoPayment;
	private EERelative mEERelative;
	private String mFirstName;
	private String mSurName;

	private Employee mEmployee;

	public EERelativeTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EERelativeTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EERelativeTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public EERelativeTP(EERelative parent) {
		super(PRIORITY);
		mEERelative = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EERelativeTP createNew() {
		requireLoaded();
		EERelativeTP copy = new EERelativeTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCACertProvided = mCACertProvided;
		copy.mCAFlagCalculation = mCAFlagCalculation;
		copy.mCAPaymentUntil = mCAPaymentUntil;
		copy.mDateOfBirth = mDateOfBirth;
		copy.mDegreeRelationShip = mDegreeRelationShip;
		copy.mDoPayment = mDoPayment;
		copy.mEERelative = mEERelative;
		copy.mFirstName = mFirstName;
		copy.mSurName = mSurName;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EERelative TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void compareToOld(EERelativeTP pEERelativeTP0) {
		throw new UnsupportedOperationException("EERelativeTP.compareToOld");
	}

	public boolean getCACertProvided() {
		requireLoaded();
		return mCACertProvided;
	}

	public String getCAFlagCalculation() {
		requireLoaded();
		return mCAFlagCalculation;
	}

	public Date getCAPaymentUntil() {
		requireLoaded();
		return mCAPaymentUntil;
	}

	public Date getDateOfBirth() {
		requireLoaded();
		return mDateOfBirth;
	}

	public String getDegreeRelationShip() {
		requireLoaded();
		return mDegreeRelationShip;
	}

	public boolean getDoPayment() {
		requireLoaded();
		return mDoPayment;
	}

	public EERelative getEERelative() {
		requireLoaded();
		return mEERelative;
	}

	public String getFirstName() {
		requireLoaded();
		return mFirstName;
	}

	public String getSurName() {
		requireLoaded();
		return mSurName;
	}
}
