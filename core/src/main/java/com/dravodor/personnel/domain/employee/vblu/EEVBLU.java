/*
 * Represents one dated period of an employee's data of this kind: a carried-forward amount and its
 * year, employee and employer contribution percentages, entry and withdrawal dates, an
 * implementation path, four flags and a Recipient. Getters call requireLoaded first. Load, save
 * and delete go through EEVBLUPersistencyManager, which stores the flags as "T" or "F" and a
 * missing implementation path as -1. createNew copies a period, and checkAttributes checks only
 * its dates.
 */
package com.dravodor.personnel.domain.employee.vblu;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEVBLU extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private BigDecimal mCarriedForward;
	/**
	 * Starts at 0 on a new object and is stored as it is.
	 */
	private int mCarriedForwardYear;
	private boolean mConsumptionExemtionLimit;
	private BigDecimal mContPercEE;
	private BigDecimal mContPercER;
	private Date mDateOfEntry;
	private Date mDateOfWithdrawal;
	/**
	 * Null when unset; it is stored as -1 and read back as null.
	 */
	private VbluImplementationPathEnum mImplementationPath;
	private boolean mToShiftLumpsumCTax;
	private boolean mToShiftLumpsumITax;
	private boolean mToShiftLumpsumSTax;
	private boolean mTruncationOfContribution;
	/**
	 * Stored by its object id and looked up again through Recipient.getRecipient when the row is
	 * read.
	 */
	private Recipient mVBLU;

	private Employee mEmployee;

	/**
	 * The objectid and readOnly constructors leave the employee null until the object is filled
	 * from its row or setEmployee is called.
	 */
	public EEVBLU(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEVBLU(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEVBLU(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEVBLU createNew() {
		// Copies field by field: the Date, BigDecimal and Recipient references are shared, so
		// changing a shared Date object in place changes both periods.
		requireLoaded();
		EEVBLU copy = new EEVBLU(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCarriedForward = mCarriedForward;
		copy.mCarriedForwardYear = mCarriedForwardYear;
		copy.mConsumptionExemtionLimit = mConsumptionExemtionLimit;
		copy.mContPercEE = mContPercEE;
		copy.mContPercER = mContPercER;
		copy.mDateOfEntry = mDateOfEntry;
		copy.mDateOfWithdrawal = mDateOfWithdrawal;
		copy.mImplementationPath = mImplementationPath;
		copy.mToShiftLumpsumCTax = mToShiftLumpsumCTax;
		copy.mToShiftLumpsumITax = mToShiftLumpsumITax;
		copy.mToShiftLumpsumSTax = mToShiftLumpsumSTax;
		copy.mTruncationOfContribution = mTruncationOfContribution;
		copy.mVBLU = mVBLU;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; percentages, year and flags are not validated.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when no employee is set.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEVBLU";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getCarriedForward() {
		requireLoaded();
		return mCarriedForward;
	}

	public int getCarriedForwardYear() {
		requireLoaded();
		return mCarriedForwardYear;
	}

	public BigDecimal getContPercEE() {
		requireLoaded();
		return mContPercEE;
	}

	public BigDecimal getContPercER() {
		requireLoaded();
		return mContPercER;
	}

	public Date getDateOfEntry() {
		requireLoaded();
		return mDateOfEntry;
	}

	public Date getDateOfWithdrawal() {
		requireLoaded();
		return mDateOfWithdrawal;
	}

	public VbluImplementationPathEnum getImplementationPath() {
		requireLoaded();
		return mImplementationPath;
	}

	public Recipient getVBLU() {
		requireLoaded();
		return mVBLU;
	}

	public boolean isConsumptionExemtionLimit() {
		requireLoaded();
		return mConsumptionExemtionLimit;
	}

	public boolean isToShiftLumpsumCTax() {
		requireLoaded();
		return mToShiftLumpsumCTax;
	}

	public boolean isToShiftLumpsumITax() {
		requireLoaded();
		return mToShiftLumpsumITax;
	}

	public boolean isToShiftLumpsumSTax() {
		requireLoaded();
		return mToShiftLumpsumSTax;
	}

	public boolean isTruncationOfContribution() {
		requireLoaded();
		return mTruncationOfContribution;
	}

	@Override
	protected void load() {
		EEVBLUPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEVBLUPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEVBLUPersistencyManager.delete(this);
	}

	/**
	 * Setters assign without calling protocol, so these changes are not logged the way
	 * VarPaymentTP.setResult logs its change.
	 */
	public void setCarriedForward(BigDecimal pCarriedForward) {
		mCarriedForward = pCarriedForward;
	}

	public void setCarriedForwardYear(int pCarriedForwardYear) {
		mCarriedForwardYear = pCarriedForwardYear;
	}

	public void setConsumptionExemtionLimit(boolean pConsumptionExemtionLimit) {
		mConsumptionExemtionLimit = pConsumptionExemtionLimit;
	}

	public void setContPercEE(BigDecimal pContPercEE) {
		mContPercEE = pContPercEE;
	}

	public void setContPercER(BigDecimal pContPercER) {
		mContPercER = pContPercER;
	}

	public void setDateOfEntry(Date pDateOfEntry) {
		mDateOfEntry = pDateOfEntry;
	}

	public void setDateOfWithdrawal(Date pDateOfWithdrawal) {
		mDateOfWithdrawal = pDateOfWithdrawal;
	}

	public void setImplementationPath(VbluImplementationPathEnum pImplementationPath) {
		mImplementationPath = pImplementationPath;
	}

	public void setToShiftLumpsumCTax(boolean pToShiftLumpsumCTax) {
		mToShiftLumpsumCTax = pToShiftLumpsumCTax;
	}

	public void setToShiftLumpsumITax(boolean pToShiftLumpsumITax) {
		mToShiftLumpsumITax = pToShiftLumpsumITax;
	}

	public void setToShiftLumpsumSTax(boolean pToShiftLumpsumSTax) {
		mToShiftLumpsumSTax = pToShiftLumpsumSTax;
	}

	public void setTruncationOfContribution(boolean pTruncationOfContribution) {
		mTruncationOfContribution = pTruncationOfContribution;
	}

	public void setVBLU(Recipient pVBLU) {
		mVBLU = pVBLU;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
