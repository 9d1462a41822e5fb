package com.dravodor.personnel.domain.employee.eequantity;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.license.service.LicenseService;
import com.dravodor.personnel.domain.employee.EmployeePersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Checks whether the licence allows entering further employees: the stored employees plus the
 * ones asked for (eeValue, default 1) must not exceed the licensed employee count.
 */
public class EmployeeQuantityChecker {

	private final int mRequested;

	public EmployeeQuantityChecker(String eeValue) {
		// Null or blank text (as isNullString decides) means one employee. Other text is trimmed
		// and parsed, so anything that is not an integer throws NumberFormatException when the
		// checker is built.
		mRequested = StringMapper.isNullString(eeValue) ? 1 : Integer.parseInt(eeValue.trim());
	}

	public EmployeeQuantityStruct check() {
		int licensed = UtilitiesManager.getBean("licenseService", LicenseService.class).getEmployeeCount();
		int existing = (int) EmployeePersistencyManager.getRowCount(null);
		// Reaching the limit exactly is allowed: 10 licensed, 9 stored and 1 requested gives 10 <=
		// 10, so entry is allowed; 2 requested gives 11, so it is refused.
		return new EmployeeQuantityStruct(existing + mRequested <= licensed, licensed, existing, mRequested);
	}
}
