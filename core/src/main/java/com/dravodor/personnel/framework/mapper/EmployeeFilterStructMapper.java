package com.dravodor.personnel.framework.mapper;

public class EmployeeFilterStructMapper {
	public static Object toFilterWithDuplicateCostCenterAndCostUnitInView(Object p0) {
		throw new UnsupportedOperationException("EmployeeFilterStructMapper.toFilterWithDuplicateCostCenterAndCostUnitInView is not implemented");
	}
}
