/*
 * Declares the single lookup for the bank detail periods of an employee at an effective and a
 * valid time point, returned as an array of EEBankDetailsTP.
 */
package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

/**
 * Loads the bank detail periods of employees (bean {@code eeBankDetailsTPPersistencyManager}).
 */
public interface IEEBankDetailsTPPersistencyManager {

	EEBankDetailsTP[] getEEBankDetailsTPs(Employee employee, Date effectiveTimePoint, Date validTimePoint);
}
