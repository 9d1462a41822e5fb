/*
 * Keeps no state: both constructors ignore their arguments, and createNotices returns null for
 * every employment and text, so a caller receives a null collection rather than an empty one.
 */
package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsInfoBean;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import java.util.Collection;
import java.util.Date;

public class StatementOfEarningsNoticesOfSalary {
	public StatementOfEarningsNoticesOfSalary() {
	}

	public StatementOfEarningsNoticesOfSalary(Date date, Date date2, String string) {
	}

	public Collection<StatementOfEarningsInfoBean> createNotices(EmploymentContainer employmentContainer, String string) {
		return null;
	}
}
