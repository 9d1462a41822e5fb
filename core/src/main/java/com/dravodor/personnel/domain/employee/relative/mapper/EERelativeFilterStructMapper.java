package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.relative.EERelativeFilterStruct;

public class EERelativeFilterStructMapper {

	/**
	 * Rows of relatives of the employees of the companies named in the filters (any of them); no
	 * filter means no restriction.
	 */
	public static Criterion toFilter(EERelativeFilterStruct[] filters) {
		// Null rather than an empty disjunction: callers read null as no restriction at all.
		if (filters == null || filters.length == 0) {
			return null;
		}
		Disjunction result = Restrictions.disjunction();
		for (EERelativeFilterStruct each : filters) {
			String[] oidEmployees = IEmployeePersistencyManager.getInstance().getOidEmployees(each.oidPCompany);
			// A company without employees adds an always-false term, so it matches nothing instead
			// of relying on an empty IN list.
			result.add(oidEmployees.length == 0 ? Restrictions.sqlRestriction("1 = 0")
					: Restrictions.in("oidemployee", oidEmployees));
		}
		return result;
	}
}
