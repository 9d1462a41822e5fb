package com.dravodor.personnel.domain.employee.master.mapper;

public interface IMasterMapper {

	static IMasterMapper getInstance() {
		throw new UnsupportedOperationException();
	}
}
