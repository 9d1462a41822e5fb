/*
 * Maps an extended employee filter to a persistence criterion; every call ends in
 * UnsupportedOperationException, whatever the argument.
 */
package com.dravodor.personnel.framework.mapper;

import com.dravodor.base.persistency.criterion.Criterion;

public class EmployeeFilterStructMapper {
	public static Criterion toFilterWithDuplicateCostCenterAndCostUnitInView(Object extendedFilter) {
		throw new UnsupportedOperationException("EmployeeFilterStructMapper.toFilterWithDuplicateCostCenterAndCostUnitInView is not implemented");
	}
}
