package com.dravodor.personnel.domain.employee.relative;

import java.util.List;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import com.dravodor.serverbase.basictypes.VDate;

public class EERelative extends PersonnelPersistenceObject<EERelativeTP> {

	private static final int PRIORITY = 30;

	private Employee mEmployee;

	public EERelative(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EERelative(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EERelative(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** The periods of this object; a new object starts with none. */
	@Override
	public PersonnelHistory<EERelativeTP> getHistory() {
		requireLoaded();
		// The history is read once and cached. A new object has no stored rows, so no query runs
		// for it.
		if (mHistory == null) {
			// The array is copied into a modifiable ArrayList so periods can be added to the
			// history later.
			mHistory = new PersonnelHistory<EERelativeTP>(isNew() ? new ArrayList<EERelativeTP>()
					: new ArrayList<EERelativeTP>(Arrays.asList(EERelativeTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	/**
	 * Deletes the relative when none of its periods starts on or before the employee's journalized-until
	 * date; otherwise only the history after that date is cut back.
	 */
	public void deleteEERelative() throws BusinessDomainException {
		Date journalizedUntil = getEmployee().getJournalizedUntil();
		// All periods are checked before any is touched, because the second loop needs the final
		// verdict.
		boolean deletable = true;
		for (EERelativeTP tp : getHistory().getAll()) {
			if (DateHelper.beforeOrEqual(tp.getEffectiveFrom(), journalizedUntil)) {
				deletable = false;
			}
		}
		for (EERelativeTP tp : getHistory().getAll()) {
			// Periods starting after journalizedUntil are destroyed; the one in effect on that day
			// is closed there. Example: journalized until 2023-03-31, a period effective from
			// 2023-01-01 gets effectiveUntil 2023-03-31, and one from 2023-04-15 is destroyed.
			if (deletable || DateHelper.after(tp.getEffectiveFrom(), journalizedUntil)) {
				tp.makeSaveable();
				tp.destroy();
			} else if (tp.inEffectiveness(journalizedUntil)) {
				tp.setEffectiveUntil(journalizedUntil);
				tp.makeSaveable();
			}
		}
		// The relative itself goes only after all its periods are marked for destruction.
		if (deletable) {
			makeSaveable();
			destroy();
		}
	}

	/**
	 * The current period: among the periods in effect at the open end, the one valid longest
	 * (highest validUntil); null for a relative without periods.
	 */
	public EERelativeTP getActiveEERelativeTP() {
		EERelativeTP result = null;
		for (EERelativeTP tp : getHistory().getItems(VDate.getDateMax())) {
			// Only a strictly later validUntil replaces the result, so on a tie the first period
			// found is kept.
			if (result == null || DateHelper.after(tp.getValidUntil(), result.getValidUntil())) {
				result = tp;
			}
		}
		return result;
	}

	/** The periods in effect at the open end (the current version of the history), oldest first. */
	public EERelativeTP[] getActiveEffectiveEERelativeHistory() {
		return getEffectivEERelativeTP(VDate.getDateMax());
	}

	public EERelativeTP[] getEERelativeTPs() {
		requireLoaded();
		return getHistory().getAll().toArray(new EERelativeTP[0]);
	}

	/** The periods in effect at the day. */
	public EERelativeTP[] getEffectivEERelativeTP(Date pDate0) {
		return getHistory().getItems(pDate0).toArray(new EERelativeTP[0]);
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	/**
	 * The period in effect at the first day that is valid at the second (an earlier effective day is
	 * raised to the valid one); none is a no-history-found exception.
	 */
	public EERelativeTP getObjectFromObjectId(Date pEffectiveTimePoint, Date pValidTimePoint) throws BusinessDomainException {
		// Example: effective 2023-01-01 and valid 2023-06-01 looks up effective 2023-06-01. A null
		// effective day also uses the valid day.
		Date effective = pEffectiveTimePoint == null || DateHelper.before(pEffectiveTimePoint, pValidTimePoint) ? pValidTimePoint : pEffectiveTimePoint;
		return getHistory().getItem(effective, pValidTimePoint);
	}

	/** The whole history, every version of every period. */
	public EERelativeTP[] getSpecialHistory() {
		return getEERelativeTPs();
	}

	public void setEmployee(Employee pEmployee0) {
		// Recorded before the field changes, so the protocol sees the old value.
		protocol("Employee", mEmployee, pEmployee0);
		mEmployee = pEmployee0;
	}

	@Override
	protected void load() {
		EERelativePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EERelativePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EERelativePersistencyManager.delete(this);
	}
}
