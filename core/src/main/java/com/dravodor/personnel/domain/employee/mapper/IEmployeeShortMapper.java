package com.dravodor.personnel.domain.employee.mapper;

public interface IEmployeeShortMapper {

	static IEmployeeShortMapper getInstance() {
		throw new UnsupportedOperationException();
	}
}
