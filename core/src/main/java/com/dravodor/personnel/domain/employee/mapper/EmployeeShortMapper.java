package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Bean employeeIdlShortMapper. */
public class EmployeeShortMapper implements IEmployeeShortMapper {

	/** The company and the date of entry of a new employee. */
	@Override
	public void fillEmployee(Employee employee, EntryStruct entry) {
		employee.setPCompany(StringMapper.isNullString(entry.oidPCompany) ? null : PCompanyPersistencyManager.getPCompany(entry.oidPCompany));
		employee.setDateOfEntry(DateMapper.toDate(entry.dateOfEntry));
	}
}
