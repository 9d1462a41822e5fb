package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

/**
 * Bean {@code eeBankDetailsTPPersistencyManager}: loads the bank detail periods of employees, on top of the static EEBankDetailsTPPersistencyManager.
 */
public class EEBankDetailsTPPersistencyManagerImpl implements IEEBankDetailsTPPersistencyManager {

	/** The bank detail periods of the employee effective and valid at the two time points. */
	@Override
	public EEBankDetailsTP[] getEEBankDetailsTPs(Employee employee, Date effectiveTimePoint, Date validTimePoint) {
		// Both ranges include their end points, so a period ending exactly on a time point still
		// matches. The results are read-only, share the given employee and are sorted by ranking
		// number.
		return EEBankDetailsTPPersistencyManager.query(new Order[] { Order.asc("rankingnumber") }, Restrictions.conjunction(
				Restrictions.eq("oidemployee", employee.getObjectid()),
				Restrictions.le("effectivefrom", effectiveTimePoint),
				Restrictions.ge("effectiveuntil", effectiveTimePoint),
				Restrictions.le("validfrom", validTimePoint),
				Restrictions.ge("validuntil", validTimePoint)), employee, null, true);
	}
}
