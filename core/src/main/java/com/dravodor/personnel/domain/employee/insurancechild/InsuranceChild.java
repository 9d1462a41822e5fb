package com.dravodor.personnel.domain.employee.insurancechild;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class InsuranceChild extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private boolean mManually;
	private int mNumberOfChild;

	private Employee mEmployee;

	public InsuranceChild(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public InsuranceChild(String objectid) {
		super(PRIORITY, objectid);
	}

	protected InsuranceChild(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public InsuranceChild createNew() {
		requireLoaded();
		InsuranceChild copy = new InsuranceChild(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mManually = mManually;
		copy.mNumberOfChild = mNumberOfChild;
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
		return "Insurance Child";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public static boolean addPuegKinderToInsuranceChild(AuthorizationToken pAuthorizationToken0, Employee pEmployee1, Object pObject2) {
		throw new UnsupportedOperationException("InsuranceChild.addPuegKinderToInsuranceChild");
	}

	public boolean getManually() {
		requireLoaded();
		return mManually;
	}

	public int getNumberOfChild() {
		requireLoaded();
		return mNumberOfChild;
	}

	@Override
	protected void load() {
		InsuranceChildPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		InsuranceChildPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		InsuranceChildPersistencyManager.delete(this);
	}

	public void setManually(boolean pManually) {
		mManually = pManually;
	}

	public void setNumberOfChild(int pNumberOfChild) {
		mNumberOfChild = pNumberOfChild;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
