package com.dravodor.personnel.domain.employee;

public class EmployeeForCalculateStruct {

	public String calculateValidFrom;
	public String oidEmployee;
}
