/*
 * Abstract persistent base for records that carry two date ranges: an effective range and a valid
 * range. Reads of the four dates call requireLoaded first, and each date setter passes the old and
 * new value to protocol before assigning. checkDates validates and normalizes both ranges before
 * saving, and createCalculationJob uses those dates plus the valuation flags to request a
 * valuation from the "valuationManager" bean. An item can be attached to a PersonnelHistory
 * through package-level accessors, and remove uses that link to detach the item before destroying
 * it.
 */
package com.dravodor.personnel.framework;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.deuvdskk.EEDeuvDskkTP;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

public abstract class PersonnelTimedPersistenceObject extends PersistentObject {

	/**
	 * inEffectiveness and inValidness treat both ranges as inclusive at each end; null end dates
	 * become VDate.getDateMax() in the until setters and in makeComplete.
	 */
	protected Date mEffectiveFrom;
	protected Date mEffectiveUntil;
	protected Date mValidFrom;
	protected Date mValidUntil;
	/**
	 * Read only by createCalculationJob: mValuateNeeded decides whether any valuation is
	 * requested, and mOnlyValidUntilChanged moves the valuation start to the changed end date.
	 */
	protected boolean mValuateNeeded = false;
	protected boolean mOnlyValidUntilChanged = false;
	protected boolean mDEUVTriggerNeededIndependent = false;
	protected boolean mDEUVTriggerNeededDependent = false;
	/**
	 * Set by package code when the item joins a history; remove uses it to detach the item, and
	 * stays null for items that are not in a history.
	 */
	private PersonnelHistory<?> mPersonnelHistory;

	/**
	 * @param pPriority int
	 */
	protected PersonnelTimedPersistenceObject(int pPriority) {
		super(pPriority);
	}

	/**
	 * @param pPriority int
	 * @param pId String
	 */
	protected PersonnelTimedPersistenceObject(int pPriority, String pId) {
		super(pPriority, pId);
	}

	/**
	 * @param pPriority int
	 * @param pId String
	 * @param pVersion int
	 */
	protected PersonnelTimedPersistenceObject(int pPriority, String pId, int pVersion) {
		super(pPriority, pId, pVersion);
	}

	/**
	 * @param pPriority int
	 * @param pReadonly boolean
	 */
	protected PersonnelTimedPersistenceObject(int pPriority, boolean pReadonly) {
		super(pPriority, pReadonly);
	}

	/**
	 * @return Date
	 */
	public Date getEffectiveFrom() {
		// Each date getter runs requireLoaded before returning the field; the setters skip it, so
		// writes need no prior load.
		requireLoaded();
		return mEffectiveFrom;
	}

	/**
	 * @param pEffectiveFrom Date
	 */
	public void setEffectiveFrom(Date pEffectiveFrom) {
		// protocol is called before the assignment so it still sees the previous value.
		protocol("EffectivFrom", mEffectiveFrom, pEffectiveFrom);
		mEffectiveFrom = pEffectiveFrom;
	}

	/**
	 * @return Date
	 */
	public Date getEffectiveUntil() {
		requireLoaded();
		return mEffectiveUntil;
	}

	/**
	 * @param pEffectiveUntil Date
	 */
	public void setEffectiveUntil(Date pEffectiveUntil) {
		// A null end date is stored as VDate.getDateMax(), an open-ended range; the protocol entry
		// records that replacement value.
		if ((pEffectiveUntil == null) || (pEffectiveUntil.equals(""))) {
			pEffectiveUntil = VDate.getDateMax();
		}
		protocol("EffectiveUntil", mEffectiveUntil, pEffectiveUntil);
		mEffectiveUntil = pEffectiveUntil;
	}

	/**
	 * @return Date
	 */
	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	/**
	 * @param pValidFrom Date
	 */
	public void setValidFrom(Date pValidFrom) {
		protocol("ValidFrom", mValidFrom, pValidFrom);
		mValidFrom = pValidFrom;
	}

	/**
	 * @return Date
	 */
	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	/**
	 * @param pValidUntil Date
	 */
	public void setValidUntil(Date pValidUntil) {
		// Same open-ended default as setEffectiveUntil: null becomes VDate.getDateMax().
		if ((pValidUntil == null) || (pValidUntil.equals(""))) {
			pValidUntil = VDate.getDateMax();
		}
		protocol("ValidUntil", mValidUntil, pValidUntil);
		mValidUntil = pValidUntil;
	}

	/**
	 * @return boolean
	 */
	public boolean getValuateNeeded() {
		return mValuateNeeded;
	}

	/**
	 * @param pValuateNeeded boolean
	 */
	public void setValuateNeeded(boolean pValuateNeeded) {
		mValuateNeeded = pValuateNeeded;
	}

	/**
	 * @return boolean
	 */
	public boolean getOnlyValidUntilChanged() {
		return mOnlyValidUntilChanged;
	}

	/**
	 * @param pOnlyValidUntilChanged boolean
	 */
	public void setOnlyValidUntilChanged(boolean pOnlyValidUntilChanged) {
		mOnlyValidUntilChanged = pOnlyValidUntilChanged;
	}

	/**
	 * @return boolean
	 */
	public boolean getDEUVTriggerNeededDependent() {
		return mDEUVTriggerNeededDependent;
	}

	/**
	 * @param pDEUVTriggerNeededDependent boolean
	 */
	public void setDEUVTriggerNeededDependent(boolean pDEUVTriggerNeededDependent) {
		mDEUVTriggerNeededDependent = pDEUVTriggerNeededDependent;
	}

	/**
	 * @return PersonnelTimedPersistenceObject {@inheritDoc}
	 */
	@Override
	protected abstract PersonnelTimedPersistenceObject createNew();

	/**
	 * @exception BusinessDomainException {@inheritDoc}
	 * @return void {@inheritDoc}
	 */
	@Override
	public void lastExecuteImpl() throws BusinessDomainException {
		// The final execution step only persists the object through save.
		save();
	}

	/**
	 * @exception BusinessDomainException {@inheritDoc}
	 * @return void {@inheritDoc}
	 */
	public abstract void checkAttributes() throws BusinessDomainException;

	/**
	 * Checks effective and valid dates
	 * 
	 * @exception BusinessDomainException {@inheritDoc}
	 * @return void {@inheritDoc}
	 */
	public void checkDates() throws BusinessDomainException {
		// Valid Prüfungen
		if (mValidFrom == null) {
			// A valid start is mandatory; the other checks need it.
			throw FrameWorkExceptionMapper.makeValidFromIsEmptyDomainException();
		}
		// Both valid dates are capped at VDate.getDateMax() before comparing, so the order check
		// below sees the capped values.
		if (DateHelper.after(mValidFrom,  VDate.getDateMax())) {
			setValidFrom(VDate.getDateMax());
		}
		if (DateHelper.after(mValidUntil, VDate.getDateMax())) {
			setValidUntil(VDate.getDateMax());
		}
		// An end before the start is rejected; equal dates pass.
		if (DateHelper.before(mValidUntil, mValidFrom)) {
			throw FrameWorkExceptionMapper.makeValidFromGreaterThanValidUntilDomainException();
		}
		
		// Effective Prüfungen
		if (mEffectiveFrom == null) {
			// A missing effective start takes the valid start, then is raised to the system start
			// if earlier: validFrom 15.03. with system start 01.01. leaves effectiveFrom 15.03.
			setEffectiveFrom(mValidFrom);
		}
		PersonnelBasic tPB = PersonnelBasic.getPersonnelBasic();
		if (DateHelper.before(getEffectiveFrom(), tPB.getSystemStart())) {
			setEffectiveFrom(tPB.getSystemStart());
		}
		// Except for the listed payment, absence, advance-payment and DSKK types, validFrom is
		// snapped to the first of its month, writing the field directly without protocol. This
		// runs after effectiveFrom was defaulted, so validFrom 15.03. yields effectiveFrom 15.03.
		// but validFrom 01.03.
		if (!((Object) this instanceof VarPaymentTP) && 
				!((Object) this instanceof FixedPaymentTP) && 
				!((Object) this instanceof ScalePaymentTP) && 
				!(this instanceof EEAbsentTimeTP) &&
				!((Object) this instanceof AdvancePaymentTP)&&
				!((Object) this instanceof EEDeuvDskkTP)) {
			mValidFrom = DateHelper.getFirstDayOfMonth(mValidFrom);
		}
	}

	/**
	 * @param pEmployee Employee
	 * @exception BusinessDomainException {@inheritDoc}
	 * @return void {@inheritDoc}
	 */
	public void checkValidFromAgainstRetroactiveCalculation(Employee pEmployee) throws BusinessDomainException {
	}

	/**
	 * @param pEffectivePoint Date
	 * @return boolean
	 */
	public boolean inEffectiveness(Date pEffectivePoint) {
		boolean tResult = false;
		// Both bounds count as inside: for 01.03.-31.03., 31.03. gives true and 01.04. gives
		// false.
		if (DateHelper.afterOrEqual(pEffectivePoint, mEffectiveFrom) && DateHelper.beforeOrEqual(pEffectivePoint, mEffectiveUntil)) {
			tResult = true;
		}
		return tResult;
	}

	/**
	 * @param pValidPoint Date
	 * @return boolean
	 */
	public boolean inValidness(Date pValidPoint) {
		boolean tResult = false;
		if (DateHelper.afterOrEqual(pValidPoint, mValidFrom) && DateHelper.beforeOrEqual(pValidPoint, mValidUntil)) {
			tResult = true;
		}
		return tResult;
	}

	/**
	 * Sets missing dates
	 */
	public void makeComplete() {
		// Fills only the end dates, writing the fields directly so no protocol entry is made;
		// start dates stay as they are.
		if (mEffectiveUntil == null) {
			mEffectiveUntil = VDate.getDateMax();
		}
		if (mValidUntil == null) {
			mValidUntil = VDate.getDateMax();
		}
	}

	PersonnelHistory<?> getPersonnelHistory() {
		return mPersonnelHistory;
	}

	void setPersonnelHistory(PersonnelHistory<?> pPersonnelHistory) {
		mPersonnelHistory = pPersonnelHistory;
	}

	/**
	 * Removes the item from the history it belongs to and destroys it; it is deleted on the next
	 * flush.
	 * 
	 * @exception BusinessDomainException {@inheritDoc}
	 */
	public void remove() throws BusinessDomainException {
		// The item is detached from its history first, then marked saveable and destroyed, so the
		// deletion is written on the next flush.
		if (mPersonnelHistory != null) {
			mPersonnelHistory.remove(this);
		}
		makeSaveable();
		destroy();
	}

	/**
	 * @return root domain key
	 */
	public abstract String getRootDomainKey();

	/**
	 * @return class name for user interface
	 */
	public abstract String getNaturalLanguageClassName();

	/**
	 * Checks the time period of <code>bo</code> against the start dates of the current PO if <code>bo</code> not null.
	 * 
	 * @param bo PersonnelPersistenceObject<?>
	 * @exception BusinessDomainException {@inheritDoc}
	 * 
	 * 
	 */
	protected void checkTimePeriods(PersonnelPersistenceObject<?> bo) throws BusinessDomainException {

		// A null object is skipped; otherwise it checks this item's two start dates against its
		// own period.
		if (bo != null) {
			bo.checkTimePeriod(mEffectiveFrom, mValidFrom);
		}
	}

	/**
	 * @param pAuthorizationToken AuthorizationToken
	 * @param pEmployee Employee
	 * @param pOldTP PersonnelTimedPersistenceObject
	 * @param pCalledFrom String
	 * @exception BusinessDomainException {@inheritDoc}
	 */
	public void createCalculationJob(AuthorizationToken pAuthorizationToken, Employee pEmployee, PersonnelTimedPersistenceObject pOldTP, String pCalledFrom)
			throws BusinessDomainException {

		// Nothing is requested unless the valuate flag was set.
		if (getValuateNeeded() == true) {
			Date tValuateEffectiveFrom = getEffectiveFrom();
			// By default the valuation starts at the first of the month holding validFrom, and
			// effectiveFrom is used as is.
			Date tValuateValidFrom = DateHelper.getFirstDayOfMonth(getValidFrom());

			// When only the valid end changed, valuation starts at the earlier of the old and new
			// end: old 30.06., new 31.12. gives 30.06.; shortening to 31.03. gives 31.03. pOldTP
			// must be non-null on this path. The start is then capped at the calculation limit
			// derived from the employee's journalized date.
			if (getOnlyValidUntilChanged() == true) {
				if (DateHelper.before(pOldTP.getValidUntil(), getValidUntil())) {
					tValuateValidFrom = pOldTP.getValidUntil();
				}
				else {
					tValuateValidFrom = getValidUntil();
				}
				PersonnelBasic tPersonnelBasic = PersonnelBasic.getPersonnelBasic();
				if (DateHelper.after(tValuateValidFrom, tPersonnelBasic.getCalculationUntil(pEmployee.getJournalizedUntil()))) {
					tValuateValidFrom = tPersonnelBasic.getCalculationUntil(pEmployee.getJournalizedUntil());
				}
			}

			// The employee may still move the valid start before the valuation is requested.
			tValuateValidFrom = pEmployee.checkAndCorrectValidFromStartOfValuate(tValuateEffectiveFrom, tValuateValidFrom);

			// The valuation manager is looked up by bean name on each call and receives both start
			// dates and the caller label.
			UtilitiesManager.getBean("valuationManager", IValuationManager.class).valuate(pAuthorizationToken, pEmployee,
					tValuateEffectiveFrom, tValuateValidFrom, pCalledFrom);
		}
	}

	/**
	 * @param pBuf StringBuilder
	 */
	protected void toStringValues(StringBuilder pBuf) {
		// Appends "valid[dd.mm.yyyy-dd.mm.yyyy],effective[dd.mm.yyyy-dd.mm.yyyy]," including the
		// trailing comma, so subclasses can append further values.
		pBuf.append("valid").append('[').append(DateMapper.toDDMMYYYYPointSeparationString(mValidFrom)).append("-")
				.append(DateMapper.toDDMMYYYYPointSeparationString(mValidUntil)).append(']').append(',');
		pBuf.append("effective").append('[').append(DateMapper.toDDMMYYYYPointSeparationString(mEffectiveFrom)).append("-")
				.append(DateMapper.toDDMMYYYYPointSeparationString(mEffectiveUntil)).append(']').append(',');
	}
}
