/*
 * Holds child-allowance settings as a history of periods and offers a static lookup that reads the
 * period rows valid on a date straight from the "childallowancetpDao" bean, building
 * ChildAllowanceTP objects from them without a root object.
 */
package com.dravodor.personnel.domain.global.childallowance;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.global.childallowance.ChildallowancetpContainer;
import com.dravodor.personnel.persistency.global.childallowance.IChildallowancetpDao;
import com.dravodor.serverbase.mapper.DateMapper;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class ChildAllowance extends PersonnelPersistenceObject<ChildAllowanceTP> {
	/**
	 * The periods of the child-allowance settings valid on the date, the latest known (effective)
	 * first.
	 */
	public static ChildAllowanceTP[] getChildAllowances(Date validTimePoint) {
		// The date is turned into its string form by DateMapper and compared in that form against
		// validfrom and validuntil.
		String date = DateMapper.toString(validTimePoint);
		// Both bounds are inclusive, so a period whose validuntil equals the date still matches;
		// no matching rows gives an empty array.
		ChildallowancetpContainer[] rows = UtilitiesManager.getBean("childallowancetpDao", IChildallowancetpDao.class).getRows(
				new Order[] { Order.desc("effectivefrom") },
				Restrictions.and(Restrictions.le("validfrom", date), Restrictions.ge("validuntil", date)));
		ChildAllowanceTP[] result = new ChildAllowanceTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new ChildAllowanceTP(rows[i]);
		}
		return result;
	}

	public ChildAllowance() {
		super(1);
	}

	protected ChildAllowance(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<ChildAllowanceTP> getHistory() {
		requireLoaded();
		// The empty history is created on first access and kept, so later calls return the same
		// one.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<ChildAllowanceTP>(new ChildAllowanceTP[0]);
		}
		return mHistory;
	}
}
