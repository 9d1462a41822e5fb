/*
 * One timed period of an employee's relative, holding the child-allowance and personal fields,
 * stored through EERelativeTPPersistencyManager. Getters call requireLoaded first, so a period
 * created from an object id loads on first read; setters assign without loading. compareToOld
 * marks the period as needing revaluation by comparing it with the stored version.
 * createCalculationJobExtended acts only on that mark and chooses how far back to revalue.
 */
package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.framework.IValuationManager;
import java.util.Date;

public class EERelativeTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to every superclass constructor; EERelative passes 30.
	 */
	private static final int PRIORITY = 40;

	private boolean mCACertProvided;
	private FlagCalculationEnum mCAFlagCalculation;
	private Date mCAPaymentUntil;
	private Date mDateOfBirth;
	private DegreeRelationShipEnum mDegreeRelationShip;
	private boolean mDoPayment;
	private EERelative mEERelative;
	private String mFirstName;
	private String mSurName;

	private Employee mEmployee;

	/**
	 * Leaves the owning EERelative null until setEERelative is called.
	 */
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

	/**
	 * The employee is copied once from the parent, whose getter may trigger the parent's load; a
	 * later change of the parent's employee is not followed.
	 */
	public EERelativeTP(EERelative parent) {
		super(PRIORITY);
		mEERelative = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EERelativeTP createNew() {
		// The fields below are read directly, not through getters, so loading is forced here
		// first.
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
		// The copy shares the same parent EERelative object.
		copy.mEERelative = mEERelative;
		copy.mFirstName = mFirstName;
		copy.mSurName = mSurName;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only checkDates runs; none of this class's own fields are validated.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// A period without an employee has no root domain key.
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

	/**
	 * Marks a revaluation as needed when the period starts earlier than the stored one or a field
	 * of the child allowance changed.
	 */
	public void compareToOld(EERelativeTP pEERelativeTP0) {
		if (pEERelativeTP0 == null) {
			return;
		}
		pEERelativeTP0.requireLoaded();
		// A later start alone does not set the mark, nor does a change of first name or surname;
		// an earlier start or a change in any other listed field does.
		if (DateHelper.after(pEERelativeTP0.getValidFrom(), mValidFrom)
				|| pEERelativeTP0.getCACertProvided() != mCACertProvided
				|| pEERelativeTP0.getCAFlagCalculation() != mCAFlagCalculation
				|| !DateHelper.equal(pEERelativeTP0.getCAPaymentUntil(), mCAPaymentUntil)
				|| !DateHelper.equal(pEERelativeTP0.getDateOfBirth(), mDateOfBirth)
				|| pEERelativeTP0.getDegreeRelationShip() != mDegreeRelationShip
				|| pEERelativeTP0.getDoPayment() != mDoPayment) {
			// This class only sets the mark and never clears it.
			setValuateNeeded(true);
		}
	}

	/**
	 * Starts the revaluation after a change of this period. When the period now starts later than
	 * the stored one, the months from the old start on are revalued as well (the relative no longer
	 * counts there); otherwise as {@link #createCalculationJob}.
	 */
	public void createCalculationJobExtended(AuthorizationToken pToken, Employee pEmployee, EERelativeTP pOldTP, String pCalledFrom)
			throws BusinessDomainException {
		// Without the mark set by compareToOld, nothing is revalued.
		if (!getValuateNeeded()) {
			return;
		}
		// This is the plain path when there is no stored period, the stored period is new, only
		// validUntil changed, or the new start is not after the old one.
		if (pOldTP == null || pOldTP.isNew() || getOnlyValidUntilChanged()
				|| !DateHelper.before(pOldTP.getValidFrom(), getValidFrom())) {
			createCalculationJob(pToken, pEmployee, pOldTP, pCalledFrom);
			return;
		}
		// Example: the stored period starts mid-month and the new one two months later.
		// Revaluation then begins on the first day of the stored start's month, after the
		// employee's correction, rather than at the new start.
		Date valuateEffectiveFrom = getEffectiveFrom();
		Date valuateValidFrom = pEmployee.checkAndCorrectValidFromStartOfValuate(valuateEffectiveFrom,
				DateHelper.getFirstDayOfMonth(pOldTP.getValidFrom()));
		// The valuation manager bean is looked up on each call.
		UtilitiesManager.getBean("valuationManager", IValuationManager.class).valuate(pToken, pEmployee,
				valuateEffectiveFrom, valuateValidFrom, pCalledFrom);
	}

	public boolean getCACertProvided() {
		requireLoaded();
		return mCACertProvided;
	}

	public FlagCalculationEnum getCAFlagCalculation() {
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

	public DegreeRelationShipEnum getDegreeRelationShip() {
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

	@Override
	protected void load() {
		EERelativeTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EERelativeTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EERelativeTPPersistencyManager.delete(this);
	}

	/**
	 * Setters neither force a load nor record a protocol entry, unlike EERelative.setEmployee.
	 */
	public void setCACertProvided(boolean pCACertProvided) {
		mCACertProvided = pCACertProvided;
	}

	public void setCAFlagCalculation(FlagCalculationEnum pCAFlagCalculation) {
		mCAFlagCalculation = pCAFlagCalculation;
	}

	public void setCAPaymentUntil(Date pCAPaymentUntil) {
		mCAPaymentUntil = pCAPaymentUntil;
	}

	public void setDateOfBirth(Date pDateOfBirth) {
		mDateOfBirth = pDateOfBirth;
	}

	public void setDegreeRelationShip(DegreeRelationShipEnum pDegreeRelationShip) {
		mDegreeRelationShip = pDegreeRelationShip;
	}

	public void setDoPayment(boolean pDoPayment) {
		mDoPayment = pDoPayment;
	}

	public void setEERelative(EERelative pEERelative) {
		mEERelative = pEERelative;
	}

	public void setFirstName(String pFirstName) {
		mFirstName = pFirstName;
	}

	public void setSurName(String pSurName) {
		mSurName = pSurName;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
