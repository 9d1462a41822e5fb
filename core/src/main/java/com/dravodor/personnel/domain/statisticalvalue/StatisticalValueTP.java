/*
 * One time period of a statistical value. It holds effective and valid dates from the timed base
 * class, a long description, and the value types assigned to the period with their inclusion
 * codes. StatisticalValueTPPersistencyManager reads and writes it and sets its data through
 * setData. calculateStatisticalValue uses the assignments to sum an employee's value positions
 * into a quantity and an amount.
 */
package com.dravodor.personnel.domain.statisticalvalue;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.ValueTypeOfStatisticalValue;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class StatisticalValueTP extends PersonnelTimedPersistenceObject {
	private StatisticalValue mStatisticalValue;
	private String mLongDescription;
	private ValueTypeOfStatisticalValue[] mAssignmentOfValueTypes;

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public ValueTypeOfStatisticalValue[] getAssignmentOfValueTypes() {
		requireLoaded();
		// A period without assignments yields an empty array, never null, so callers can loop over
		// it directly.
		return mAssignmentOfValueTypes == null ? new ValueTypeOfStatisticalValue[0] : mAssignmentOfValueTypes;
	}

	public StatisticalValue getStatisticalValue() {
		requireLoaded();
		return mStatisticalValue;
	}

	/**
	 * The statistical value of the employee over from..until as seen on the effective date:
	 * [0] the quantity (factor-1 inclusion), [1] the amount (result inclusion), summed over the
	 * employee's value positions of the assigned value types that overlap the period; each position
	 * is clipped to the period and counted once per month it covers there.
	 */
	public BigDecimal[] calculateStatisticalValue(String oidEmployee, Date effectiveDate, Date from, Date until) {
		BigDecimal quantity = BigDecimal.ZERO;
		BigDecimal amount = BigDecimal.ZERO;
		ValueTypeOfStatisticalValue[] assignments = getAssignmentOfValueTypes();
		// With no assigned value types both results stay zero, and the value positions are never
		// queried.
		if (assignments.length == 0) {
			return new BigDecimal[] { quantity, amount };
		}
		// byKey maps each value-type key to its assignment. If two assignments share a key, the
		// later one wins in byKey while keys still lists both.
		Map<Integer, ValueTypeOfStatisticalValue> byKey = new HashMap<>();
		String[] keys = new String[assignments.length];
		for (int i = 0; i < assignments.length; i++) {
			int key = assignments[i].getValueType().getValueTypeKey();
			keys[i] = Integer.toString(key);
			byKey.put(key, assignments[i]);
		}
		// Dates reach the DAO as DateMapper strings. A position is taken when its effective range
		// contains effectiveDate, its valid range overlaps from..until, and it belongs to the
		// employee and one of the assigned keys.
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", oidEmployee),
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.in("valuetypenumber", keys));
		for (ValuePosition vp : ValuePositionPersistencyManager.query(new Order[] { Order.asc("validfrom") }, filters)) {
			ValueTypeOfStatisticalValue assignment = byKey.get(vp.getValueType().getValueTypeKey());
			// A position whose key has no assignment adds nothing.
			if (assignment == null) {
				continue;
			}
			// Example: a position valid in months one to five, against a range of months three to
			// twelve, is clipped to months three to five. If getDiffInMonths gives 2 for that
			// span, months is 3.
			Date vpFrom = DateHelper.max(vp.getValidFrom(), from);
			Date vpUntil = DateHelper.min(vp.getValidUntil(), until);
			int months = PDateHelper.getDiffInMonths(vpUntil, vpFrom) + 1;
			// The result inclusion feeds the amount and the factor-1 inclusion feeds the quantity,
			// both from the same factors, result and month count.
			amount = amount.add(ValueTypeOfStatisticalValue.include(assignment.getInclusionResult(), vp.getFactor1(), vp.getFactor2(),
					vp.getResult(), months));
			quantity = quantity.add(ValueTypeOfStatisticalValue.include(assignment.getInclusionFactor1(), vp.getFactor1(), vp.getFactor2(),
					vp.getResult(), months));
		}
		return new BigDecimal[] { quantity, amount };
	}

	public StatisticalValueTP() {
		super(1);
	}

	protected StatisticalValueTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected StatisticalValueTP createNew() {
		// The copy is a writable object with no id or version of this one, and it shares the root
		// and the assignment array with this period.
		StatisticalValueTP copy = new StatisticalValueTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mStatisticalValue = mStatisticalValue;
		copy.mLongDescription = mLongDescription;
		copy.mAssignmentOfValueTypes = mAssignmentOfValueTypes;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the date checks run; the description and assignments are not checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Statistical Value TP";
	}

	StatisticalValueTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		StatisticalValueTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		StatisticalValueTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		StatisticalValueTPPersistencyManager.delete(this);
	}

	void setData(StatisticalValue root, String longDescription, ValueTypeOfStatisticalValue[] assignments) {
		mStatisticalValue = root;
		mLongDescription = longDescription;
		mAssignmentOfValueTypes = assignments;
	}
}
