/*
 * Offers one static method taking employees, a progress updater and a persistency session; it
 * ignores all of them and always throws UnsupportedOperationException, with its own qualified name
 * as the message.
 */
package com.dravodor.personnel.domain.employee.salaryhistory;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.personnel.domain.employee.EmployeeExtended;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;

public class SalaryHistoryManager {

	public static void cleanAndCreateByJournalize(EmployeeExtended[] pEmployeeExtended0, ProgressBarUpdater pProgressBarUpdater1, PersistencySession pPersistencySession2) {
		throw new UnsupportedOperationException("SalaryHistoryManager.cleanAndCreateByJournalize");
	}
}
