package com.dravodor.personnel.domain.employee.migration;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;

public class MigrationLoader {

	private Employee mEmployee;
	private Employment mEmployment;
	private Master mMaster;

	public Employee getEmployee() {
		return mEmployee;
	}

	public Employment getEmployment() {
		return mEmployment;
	}

	public Master getMaster() {
		return mMaster;
	}

	public MigrationEmployee[] getMigrationEmployees(String pString0, String pString1, String pString2, String pString3, String pString4) {
		throw new UnsupportedOperationException("MigrationLoader.getMigrationEmployees");
	}

	public void readEmployee(String pString0, String pString1, String pString2) {
		throw new UnsupportedOperationException("MigrationLoader.readEmployee");
	}
}
