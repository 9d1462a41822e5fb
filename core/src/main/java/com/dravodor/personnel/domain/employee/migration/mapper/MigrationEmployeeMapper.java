package com.dravodor.personnel.domain.employee.migration.mapper;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.employee.entry.MigrationEmployeeStruct;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.migration.MigrationEmployee;

public class MigrationEmployeeMapper {

	public static EntryStruct toIdl(Employee pEmployee0, Master pMaster1, Employment pEmployment2) {
		throw new UnsupportedOperationException("MigrationEmployeeMapper.toIdl");
	}

	public static MigrationEmployeeStruct[] toIdl(MigrationEmployee[] pMigrationEmployee0) {
		throw new UnsupportedOperationException("MigrationEmployeeMapper.toIdl");
	}
}
