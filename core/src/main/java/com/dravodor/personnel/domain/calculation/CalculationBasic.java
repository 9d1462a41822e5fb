package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A calculation basis: while calculating the month effectiveFrom the calculation learnt that data
 * of the employee changes from validFrom on (a period of a business object ends, a rule starts),
 * so the employee must be calculated again from validFrom. A new basis is handed to the employee,
 * which keeps one basis per pair of dates and makes the duplicates read-only (not stored).
 */
public class CalculationBasic extends PersistentObject {

	private static final int PRIORITY = 90;

	private String mOidEmployee;
	private Date mEffectiveFrom;
	private Date mValidFrom;
	private String mTriggerOfCalculation;

	/**
	 * The employee oid is copied here, so a later change of the employee's objectid does not reach
	 * this basis. Registering with the employee comes last, after all fields are set.
	 */
	public CalculationBasic(Employee employee, Date effectiveFrom, Date validFrom, String triggerOfCalculation) {
		super(PRIORITY);
		mOidEmployee = employee.getObjectid();
		mEffectiveFrom = effectiveFrom;
		mValidFrom = validFrom;
		mTriggerOfCalculation = triggerOfCalculation;
		employee.addCalculationBasic(this);
	}

	/**
	 * Used by the persistency manager for rows it reads. The fields stay unset until it fills them
	 * through the package setters.
	 */
	CalculationBasic(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	@Override
	protected void load() {
		CalculationBasicPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CalculationBasicPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CalculationBasicPersistencyManager.delete(this);
	}

	@Override
	public String getDomainKey() {
		return mOidEmployee + " / " + DateMapper.toString(mEffectiveFrom) + " / " + DateMapper.toString(mValidFrom);
	}

	public String getOidEmployee() {
		// The public getters require the object to be loaded. The package setters do not, so the
		// persistency manager can fill the object while loading it.
		requireLoaded();
		return mOidEmployee;
	}

	void setOidEmployee(String oidEmployee) {
		mOidEmployee = oidEmployee;
	}

	public Date getEffectiveFrom() {
		requireLoaded();
		return mEffectiveFrom;
	}

	void setEffectiveFrom(Date effectiveFrom) {
		mEffectiveFrom = effectiveFrom;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	void setValidFrom(Date validFrom) {
		mValidFrom = validFrom;
	}

	public String getTriggerOfCalculation() {
		requireLoaded();
		return mTriggerOfCalculation;
	}

	void setTriggerOfCalculation(String triggerOfCalculation) {
		mTriggerOfCalculation = triggerOfCalculation;
	}
}
