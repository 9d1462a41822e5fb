package com.dravodor.personnel.domain.employee;

public interface IEmployeeReferenced {

	Employee getEmployee();
}
