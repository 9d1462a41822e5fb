package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Bean employeeIdlShortMapper. */
public class EmployeeShortMapper implements IEmployeeShortMapper {

	/**
	 * The company, personnel number (none given: the next one not used in the company) and date
	 * of entry of a new employee, checked as a new employee (number unique in the company, entry
	 * date given; the journalized-until default follows from them).
	 */
	@Override
	public void fillEmployee(Employee employee, EntryStruct entry) throws BusinessDomainException {
		// A company id that StringMapper treats as null leaves the company unset.
		employee.setPCompany(StringMapper.isNullString(entry.oidPCompany) ? null : PCompanyPersistencyManager.getPCompany(entry.oidPCompany));
		// A personnel number of zero or below counts as not given.
		employee.setPersonnelnumber(entry.personnelNumber > 0 ? entry.personnelNumber
				: IEmployeePersistencyManager.getInstance().getNextNotUnsedPersonnelnumber(entry.oidPCompany, 1));
		employee.setDateOfEntry(DateMapper.toDate(entry.dateOfEntry));
		// Runs last so the checks see company, number and entry date together; on failure the
		// employee is already filled.
		employee.checkAttributes();
	}
}
