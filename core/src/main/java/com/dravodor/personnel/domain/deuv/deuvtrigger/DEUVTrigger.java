package com.dravodor.personnel.domain.deuv.deuvtrigger;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * A reason to (re)create the DEUV notifications of an employee from a date on: a change of
 * employee data, an entry or separation, an absence, or a change of the plant foundations. Stored
 * triggers (DEUVTRIGGER_T) are read by DEUVEmployee.initTriggers; triggers made from the histories
 * are kept read-only in memory.
 */
public class DEUVTrigger extends PersistentObject {
	private static final int PRIORITY = 6;

	/**
	 * The employee is held either as an object or as an oid. The object takes precedence when both
	 * are present.
	 */
	private Employee mEmployee;
	private String mOidEmployee;
	private RvbeaDxar mRvbeaDxar;
	private int mTypeOfDeuvTriggerValue;
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mDEUVAbsentTimeKey;
	private boolean mCreatedAutomatically;
	public DEUVTrigger() {
		super(PRIORITY);
	}

	public DEUVTrigger(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		DEUVTriggerPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVTriggerPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVTriggerPersistencyManager.delete(this);
	}

	/**
	 * Fills a trigger made by the system (e.g. for changed plant foundations): from effectiveFrom
	 * on, the notifications of the employee are checked again for the given valid period.
	 */
	public DEUVTrigger init(Employee employee, Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil,
			TypeOfDeuvTriggerEnum type) {
		setEmployee(employee);
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		setTypeOfDeuvTrigger(type);
		mCreatedAutomatically = true;
		return this;
	}

	/**
	 * Resolves the oid through the employee persistency manager on first use and caches the
	 * result. Returns null when neither an employee nor an oid is set.
	 */
	public Employee getEmployee() {
		if (mEmployee == null && mOidEmployee != null) {
			mEmployee = UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class).getEmployee(mOidEmployee);
		}
		return mEmployee;
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
		// Clears the oid so that a stale id cannot outlive the new employee.
		mOidEmployee = null;
	}

	public String getOidEmployee() {
		// Prefers the attached employee's objectid, so an employee saved later supplies its
		// current id.
		return mEmployee != null ? mEmployee.getObjectid() : mOidEmployee;
	}

	/**
	 * Does not clear an attached employee. After setEmployee(e) followed by setOidEmployee("x"),
	 * this still returns e's id.
	 */
	public void setOidEmployee(String oid) {
		mOidEmployee = oid;
	}

	/**
	 * Not mapped by DEUVTriggerPersistencyManager, so it is not stored and is null after a reload.
	 */
	public RvbeaDxar getRvbeaDxar() {
		return mRvbeaDxar;
	}

	public void setRvbeaDxar(RvbeaDxar rvbeaDxar) {
		mRvbeaDxar = rvbeaDxar;
	}

	public TypeOfDeuvTriggerEnum getTypeOfDeuvTrigger() {
		return TypeOfDeuvTriggerEnum.from_int(mTypeOfDeuvTriggerValue);
	}

	/**
	 * type must not be null, because type.value() throws a NullPointerException.
	 */
	public void setTypeOfDeuvTrigger(TypeOfDeuvTriggerEnum type) {
		mTypeOfDeuvTriggerValue = type.value();
	}

	/** Separation: may lie up to a month after the journalized period. */
	public boolean isSeparate() {
		return getTypeOfDeuvTrigger() == TypeOfDeuvTriggerEnum.MITARBEITER_AUSTRITT;
	}

	/** Entry (also the entry after sickness): always applicable. */
	public boolean isEntry() {
		TypeOfDeuvTriggerEnum type = getTypeOfDeuvTrigger();
		return type == TypeOfDeuvTriggerEnum.MITARBEITER_EINTRITT || type == TypeOfDeuvTriggerEnum.EINTRITT_NACH_KRANK;
	}

	public boolean IsCreatedAutomatically() {
		return mCreatedAutomatically;
	}

	/**
	 * A new trigger was never written, so it is only unregistered. A stored one is registered for
	 * delete. Both cases mark the trigger destroyed.
	 */
	@Override
	public void destroy() {
		if (isNew()) {
			unregister();
		} else {
			registerForDelete();
		}
		setDestroyed(true);
	}

	public int getTypeOfDeuvTriggerValue() {
		return mTypeOfDeuvTriggerValue;
	}

	public void setTypeOfDeuvTriggerValue(int value) {
		mTypeOfDeuvTriggerValue = value;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public void setEffectiveFrom(Date value) {
		mEffectiveFrom = value;
	}

	public Date getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public void setEffectiveUntil(Date value) {
		mEffectiveUntil = value;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public String getDEUVAbsentTimeKey() {
		return mDEUVAbsentTimeKey;
	}

	public void setDEUVAbsentTimeKey(String value) {
		mDEUVAbsentTimeKey = value;
	}

	public boolean isCreatedAutomatically() {
		return mCreatedAutomatically;
	}

	public void setCreatedAutomatically(boolean value) {
		mCreatedAutomatically = value;
	}
}
