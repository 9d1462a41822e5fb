package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One absence of an employee (of one absent-time kind); its periods are the EEAbsentTimeTP
 * objects. A deleted absence stays stored with the deleted flag set.
 */
public class EEAbsentTime extends PersonnelPersistenceObject<EEAbsentTimeTP> {

	/**
	 * Every constructor passes this same priority to the base class.
	 */
	private static final int PRIORITY = 30;

	private AbsentTime mAbsentTime;
	private Employee mEmployee;
	private boolean mIsDeleted;

	public EEAbsentTime(Employee employee, AbsentTime absentTime) {
		super(PRIORITY);
		mEmployee = employee;
		mAbsentTime = absentTime;
	}

	/**
	 * Only the id is set here. The getters call requireLoaded, so the employee, the absent time
	 * and the deleted flag come from load() on first read.
	 */
	public EEAbsentTime(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEAbsentTime(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		EEAbsentTimePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEAbsentTimePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEAbsentTimePersistencyManager.delete(this);
	}

	/** The stored periods, loaded on first use; a new absence starts with none. */
	@Override
	public PersonnelHistory<EEAbsentTimeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new absence has no stored periods to fetch. The stored ones are copied into an
			// ArrayList so the list can grow, because the list from Arrays.asList alone is
			// fixed-size.
			mHistory = new PersonnelHistory<EEAbsentTimeTP>(isNew() ? new ArrayList<EEAbsentTimeTP>()
					: new ArrayList<EEAbsentTimeTP>(Arrays.asList(EEAbsentTimeTPPersistencyManager.getHistory(this))));
		}
		return mHistory;
	}

	/** Adds a period without the checks of the user path (used by the piece-work symbols). */
	public void addHistoryInternal(EEAbsentTimeTP tp, boolean removeNew) throws BusinessDomainException {
		// makeSaveable runs only after addItem succeeds, so a rejected period leaves the absence
		// unmarked.
		getHistory().addItem(tp, removeNew);
		makeSaveable();
	}

	/** Marks the absence deleted; it is written on the next flush. */
	public void deleteEEAbsentTime() {
		requireLoaded();
		mIsDeleted = true;
		makeSaveable();
	}

	/** The employee's cost center check (VWE) for the cost center of a period. */
	public void checkVWECostCenter(CostCenter costCenter, Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		getEmployee().checkVWECostCenter(costCenter, effectiveFrom, validFrom);
	}

	/** The periods effective at the given time point, in validity order. */
	public EEAbsentTimeTP[] getEEAbsentTimeHistory(Date effectiveTimePoint) {
		List<EEAbsentTimeTP> items = getHistory().getItems(effectiveTimePoint);
		return items.toArray(new EEAbsentTimeTP[0]);
	}

	/**
	 * The array's runtime type is EEAbsentTimeTP[]; storing any other
	 * PersonnelTimedPersistenceObject into it throws ArrayStoreException.
	 */
	public PersonnelTimedPersistenceObject[] getEEAbsentTimeTPs() {
		return getHistory().getAll().toArray(new EEAbsentTimeTP[0]);
	}

	/**
	 * The period of the predecessor absence of tp that is effective at the time point (its latest
	 * validity), or null when tp has no predecessor or the predecessor has no such period.
	 */
	public static EEAbsentTimeTP getPreviosEEAbsentTimeTP(Date effectiveTimePoint, EEAbsentTimeTP tp) {
		EEAbsentTime predecessor = tp.getPredecessorEEAbsentTime();
		if (predecessor == null) {
			return null;
		}
		EEAbsentTimeTP[] periods = predecessor.getEEAbsentTimeHistory(effectiveTimePoint);
		return periods.length == 0 ? null : periods[periods.length - 1];
	}

	public AbsentTime getAbsentTime() {
		requireLoaded();
		return mAbsentTime;
	}

	public void setAbsentTime(AbsentTime absentTime) {
		mAbsentTime = absentTime;
	}

	@Override
	public String getDomainKey() {
		requireLoaded();
		// Falls back to the absence's own object id when no employee is set.
		return mEmployee == null ? getObjectid() : mEmployee.getDomainKey();
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
	}

	public boolean getIsDeleted() {
		requireLoaded();
		return mIsDeleted;
	}

	public void setIsDeleted(boolean isDeleted) {
		mIsDeleted = isDeleted;
	}
}
