/*
 * One timed period of an employee's material expenses: car and e-bike details, a monetary-benefit
 * flag and a calculation type, linked to its employee and to its parent EEMaterialExpenses.
 * Getters call requireLoaded first, and load, save and delete all go through
 * EEMaterialExpensesTPPersistencyManager. createNew gives a copy with the same dates and values.
 * Setters do not call requireLoaded.
 */
package com.dravodor.personnel.domain.employee.materialexpenses;

import com.dravodor.personnel.domain.employee.materialexpenses.ebike.EEMaterialExpensesEbike;
import com.dravodor.personnel.domain.employee.materialexpenses.car.EEMaterialExpensesCar;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class EEMaterialExpensesTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private EEMaterialExpensesCar mCar;
	private EEMaterialExpensesEbike mEbike;
	private boolean mMonetaryBenefit;
	private TypeOfCalculation mTypeOfCalculation;

	private Employee mEmployee;
	private EEMaterialExpenses mEEMaterialExpenses;

	public EEMaterialExpensesTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEMaterialExpensesTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEMaterialExpensesTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The employee is read from the parent here, which runs the parent's requireLoaded.
	 */
	public EEMaterialExpensesTP(EEMaterialExpenses parent) {
		super(PRIORITY);
		mEEMaterialExpenses = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEMaterialExpensesTP createNew() {
		// Ensures that the fields copied below hold the stored values when this object was made
		// from an id.
		requireLoaded();
		// Only the employee, the parent, the four dates and the four values are copied; id,
		// version, last user and timestamp are not.
		EEMaterialExpensesTP copy = new EEMaterialExpensesTP(mEmployee);
		copy.mEEMaterialExpenses = mEEMaterialExpenses;
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// Car and e-bike are shared by reference, so changing one through the copy also changes it
		// for this period.
		copy.mCar = mCar;
		copy.mEbike = mEbike;
		copy.mMonetaryBenefit = mMonetaryBenefit;
		copy.mTypeOfCalculation = mTypeOfCalculation;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; car, e-bike and calculation type are not validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// With no employee the root key is null.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEMaterial Expenses TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public EEMaterialExpensesCar getCar() {
		requireLoaded();
		return mCar;
	}

	/**
	 * Only creates an object with the given id; no row is read here.
	 */
	public static EEMaterialExpensesTP getEEMaterialExpensesTP(String pString0) {
		return new EEMaterialExpensesTP(pString0);
	}

	public EEMaterialExpensesEbike getEbike() {
		requireLoaded();
		return mEbike;
	}

	public boolean getMonetaryBenefit() {
		requireLoaded();
		return mMonetaryBenefit;
	}

	public TypeOfCalculation getTypeOfCalculation() {
		requireLoaded();
		return mTypeOfCalculation;
	}

	@Override
	protected void load() {
		EEMaterialExpensesTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEMaterialExpensesTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEMaterialExpensesTPPersistencyManager.delete(this);
	}

	public EEMaterialExpenses getEEMaterialExpenses() {
		requireLoaded();
		return mEEMaterialExpenses;
	}

	public void setCar(EEMaterialExpensesCar pCar) {
		mCar = pCar;
	}

	public void setEbike(EEMaterialExpensesEbike pEbike) {
		mEbike = pEbike;
	}

	public void setMonetaryBenefit(boolean pMonetaryBenefit) {
		mMonetaryBenefit = pMonetaryBenefit;
	}

	public void setTypeOfCalculation(TypeOfCalculation pTypeOfCalculation) {
		mTypeOfCalculation = pTypeOfCalculation;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setEEMaterialExpenses(EEMaterialExpenses pEEMaterialExpenses) {
		mEEMaterialExpenses = pEEMaterialExpenses;
	}
}
