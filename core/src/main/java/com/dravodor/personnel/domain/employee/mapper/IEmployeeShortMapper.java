/*
 * Fills a new employee from an entry struct; getInstance fetches the bean named
 * employeeIdlShortMapper through UtilitiesManager on each call.
 */
package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;

/** Fills employees from the entry struct (bean {@code employeeIdlShortMapper}). */
public interface IEmployeeShortMapper {

	static IEmployeeShortMapper getInstance() {
		return UtilitiesManager.getBean("employeeIdlShortMapper", IEmployeeShortMapper.class);
	}

	/**
	 * Throws BusinessDomainException when the filled employee fails its checks.
	 */
	void fillEmployee(Employee employee, EntryStruct entry) throws BusinessDomainException;
}
