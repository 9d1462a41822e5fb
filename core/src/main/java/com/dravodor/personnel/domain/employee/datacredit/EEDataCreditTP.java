/*
 * Holds one time period of an employee's credit carry-forward values: amounts carried forward east
 * and west, their new variants, an AGA amount, hours carried forward and the begin dates for east
 * and west, linked to an employee and to a parent EEDataCredit. The object reads and writes its
 * row through EEDataCreditTPPersistencyManager from its load, saveImpl and deleteImpl overrides.
 * Getters call requireLoaded before reading a field; setters do not, and the persistency manager
 * fills objects through them. createNew copies a period's values into a new object for the same
 * employee.
 */
package com.dravodor.personnel.domain.employee.datacredit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEDataCreditTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to the superclass by every constructor; all four constructors use this same value.
	 */
	private static final int PRIORITY = 40;

	private BigDecimal mAmountCarriedForwardAGANew;
	private BigDecimal mAmountCarriedForwardEast;
	private BigDecimal mAmountCarriedForwardEastNew;
	private BigDecimal mAmountCarriedForwardWest;
	private BigDecimal mAmountCarriedForwardWestNew;
	private Date mBeginEast;
	private Date mBeginWest;
	/**
	 * The parent record; getHistory in the persistency manager selects periods by this reference's
	 * object id, and fillContainer stores only that id.
	 */
	private EEDataCredit mEEDataCredit;
	private BigDecimal mHoursCarriedForwardEast;
	private BigDecimal mHoursCarriedForwardWest;

	/**
	 * Owner of the period; its domain key is the root domain key, and a null employee gives a null
	 * key.
	 */
	private Employee mEmployee;

	public EEDataCreditTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Identifies a stored row by object id; no employee or parent is set here, they come from the
	 * row when load fills the object.
	 */
	public EEDataCreditTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager's query, in the same package, to build objects that are then
	 * filled from rows.
	 */
	protected EEDataCreditTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The employee is taken from the parent, so parent must not be null and both references lead
	 * to the parent's employee.
	 */
	public EEDataCreditTP(EEDataCredit parent) {
		super(PRIORITY);
		mEEDataCredit = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEDataCreditTP createNew() {
		requireLoaded();
		// Built with the employee constructor, so the copy takes none of this object's id, version
		// or timestamp.
		EEDataCreditTP copy = new EEDataCreditTP(mEmployee);
		// Dates and values are assigned by reference: the copy shares the same Date and BigDecimal
		// instances as this period.
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAmountCarriedForwardAGANew = mAmountCarriedForwardAGANew;
		copy.mAmountCarriedForwardEast = mAmountCarriedForwardEast;
		copy.mAmountCarriedForwardEastNew = mAmountCarriedForwardEastNew;
		copy.mAmountCarriedForwardWest = mAmountCarriedForwardWest;
		copy.mAmountCarriedForwardWestNew = mAmountCarriedForwardWestNew;
		copy.mBeginEast = mBeginEast;
		copy.mBeginWest = mBeginWest;
		// The parent reference is shared too, so the copy belongs to the same EEDataCredit
		// history.
		copy.mEEDataCredit = mEEDataCredit;
		copy.mHoursCarriedForwardEast = mHoursCarriedForwardEast;
		copy.mHoursCarriedForwardWest = mHoursCarriedForwardWest;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; amounts, hours and begin dates accept any value,
		// including null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEData Credit TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getAmountCarriedForwardAGANew() {
		requireLoaded();
		return mAmountCarriedForwardAGANew;
	}

	public BigDecimal getAmountCarriedForwardEast() {
		requireLoaded();
		return mAmountCarriedForwardEast;
	}

	public BigDecimal getAmountCarriedForwardEastNew() {
		requireLoaded();
		return mAmountCarriedForwardEastNew;
	}

	public BigDecimal getAmountCarriedForwardWest() {
		requireLoaded();
		return mAmountCarriedForwardWest;
	}

	public BigDecimal getAmountCarriedForwardWestNew() {
		requireLoaded();
		return mAmountCarriedForwardWestNew;
	}

	public Date getBeginEast() {
		requireLoaded();
		return mBeginEast;
	}

	public Date getBeginWest() {
		requireLoaded();
		return mBeginWest;
	}

	public EEDataCredit getEEDataCredit() {
		requireLoaded();
		return mEEDataCredit;
	}

	public BigDecimal getHoursCarriedForwardEast() {
		requireLoaded();
		return mHoursCarriedForwardEast;
	}

	public BigDecimal getHoursCarriedForwardWest() {
		requireLoaded();
		return mHoursCarriedForwardWest;
	}

	@Override
	protected void load() {
		// Reads the row by object id; a missing row raises a data-not-found exception from the
		// persistency manager.
		EEDataCreditTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// Inserts or updates depending on isNew, then takes back the id and version the database
		// returns.
		EEDataCreditTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		// Sends the current version along with the object id.
		EEDataCreditTPPersistencyManager.delete(this);
	}

	/**
	 * Setters skip requireLoaded and do no validation; the persistency manager fills loaded rows
	 * through them.
	 */
	public void setAmountCarriedForwardAGANew(BigDecimal pAmountCarriedForwardAGANew) {
		mAmountCarriedForwardAGANew = pAmountCarriedForwardAGANew;
	}

	public void setAmountCarriedForwardEast(BigDecimal pAmountCarriedForwardEast) {
		mAmountCarriedForwardEast = pAmountCarriedForwardEast;
	}

	public void setAmountCarriedForwardEastNew(BigDecimal pAmountCarriedForwardEastNew) {
		mAmountCarriedForwardEastNew = pAmountCarriedForwardEastNew;
	}

	public void setAmountCarriedForwardWest(BigDecimal pAmountCarriedForwardWest) {
		mAmountCarriedForwardWest = pAmountCarriedForwardWest;
	}

	public void setAmountCarriedForwardWestNew(BigDecimal pAmountCarriedForwardWestNew) {
		mAmountCarriedForwardWestNew = pAmountCarriedForwardWestNew;
	}

	public void setBeginEast(Date pBeginEast) {
		mBeginEast = pBeginEast;
	}

	public void setBeginWest(Date pBeginWest) {
		mBeginWest = pBeginWest;
	}

	public void setEEDataCredit(EEDataCredit pEEDataCredit) {
		mEEDataCredit = pEEDataCredit;
	}

	public void setHoursCarriedForwardEast(BigDecimal pHoursCarriedForwardEast) {
		mHoursCarriedForwardEast = pHoursCarriedForwardEast;
	}

	public void setHoursCarriedForwardWest(BigDecimal pHoursCarriedForwardWest) {
		mHoursCarriedForwardWest = pHoursCarriedForwardWest;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
