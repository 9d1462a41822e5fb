package com.dravodor.personnel.domain.employee.insurancechild;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.pueg.puegantwort.PuegKind;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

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
		// The copy shares the employee object, not a copy of it, and gets no id, so it is stored
		// as a row of its own.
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
		requireLoaded();
		// Null when no employee is set, as on a row without oidemployee.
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

	/**
	 * Takes the numbers of PV children of a PUEG answer over into the employee's insurance-child
	 * history: one period from each entry's date on, effective from the first month not yet
	 * journalized; entries whose number is already in force are skipped. Nothing is taken over
	 * (false) when the employee's current insurance-child data is marked as kept manually. The
	 * employee is valued again from the earliest changed period on.
	 */
	public static boolean addPuegKinderToInsuranceChild(AuthorizationToken token, Employee employee, PuegKind[] puegKinder)
			throws BusinessDomainException {
		// One manually kept period blocks the whole takeover, and the check comes before anything
		// is changed.
		for (InsuranceChild each : employee.getActiveEffectiveInsuranceChildHistory()) {
			if (each.getManually()) {
				return false;
			}
		}
		// Journalized months stay untouched, so the new periods take effect from the day after.
		Date effectiveFrom = DateHelper.tomorrow(employee.getJournalizedUntil());
		Date firstChanged = null;
		for (PuegKind kind : puegKinder) {
			// The number in force at the entry's date, as of the latest effective state.
			InsuranceChild current = employee.getInsuranceChildOrNull(VDate.getDateMax(), kind.getAbdatum());
			// The same number is already in force, so there is nothing to add and no reason to
			// valuate from this date.
			if (current != null && current.getNumberOfChild() == kind.getAnzahl()) {
				continue;
			}
			InsuranceChild child = new InsuranceChild(employee);
			child.setEffectiveFrom(effectiveFrom);
			child.setValidFrom(kind.getAbdatum());
			child.setNumberOfChild(kind.getAnzahl());
			child.setManually(false);
			employee.addInsuranceChildHistory(child, false);
			// Tracks the earliest changed date, where the valuation starts.
			firstChanged = firstChanged == null ? kind.getAbdatum() : DateHelper.min(firstChanged, kind.getAbdatum());
		}
		// With no change, or with an empty array, nothing is valuated, but the result is still
		// true.
		if (firstChanged != null) {
			IValuationManager valuationManager = UtilitiesManager.getBean("valuationManager", IValuationManager.class);
			valuationManager.valuate(token, employee, effectiveFrom, firstChanged, InsuranceChild.class.getName());
		}
		return true;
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
