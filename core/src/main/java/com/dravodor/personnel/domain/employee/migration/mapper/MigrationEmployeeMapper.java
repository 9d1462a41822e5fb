package com.dravodor.personnel.domain.employee.migration.mapper;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.employee.entry.MigrationEmployeeStruct;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.migration.MigrationEmployee;
import com.dravodor.serverbase.mapper.DateMapper;

/** Migration employees to their IDL structs. */
public class MigrationEmployeeMapper {

	/**
	 * The entry of a migrated employee: the dates of its active employment and, as the origin of
	 * the migration, its company key and personnel number. The organisational references belong
	 * to the old company and stay empty; the target company is chosen by the client.
	 */
	public static EntryStruct toIdl(Employee employee, Master master, Employment employment) {
		EntryStruct s = new EntryStruct();
		// Only these two fields name the source. The target company and organisational fields keep
		// whatever a new EntryStruct holds.
		s.pCompanyKeyOfMigration = employee.getPCompany().getPCompanyKey();
		// The number goes out as text, e.g. 1234 becomes "1234".
		s.personnelnumberOfMigration = String.valueOf(employee.getPersonnelnumber());
		s.dateOfEntry = DateMapper.toString(employment.getDateOfEntry());
		s.dateOfEntrySI = DateMapper.toString(employment.getDateOfEntrySI());
		s.contractStart = DateMapper.toString(employment.getContractStart());
		s.entryDateBranche = DateMapper.toString(employment.getEntryDateBranche());
		s.probationStart = DateMapper.toString(employment.getProbationStart());
		s.probationEnd = DateMapper.toString(employment.getProbationEnd());
		// Copied as is; the matching end date is employmentLtdBy.
		s.limitedEmployment = employment.getLimitedEmployment();
		s.employmentLtdBy = DateMapper.toString(employment.getEmploymentLtdBy());
		return s;
	}

	/**
	 * One struct per employee, in the same order. An empty array gives an empty array, and a null
	 * array throws NullPointerException.
	 */
	public static MigrationEmployeeStruct[] toIdl(MigrationEmployee[] employees) {
		MigrationEmployeeStruct[] result = new MigrationEmployeeStruct[employees.length];
		for (int i = 0; i < employees.length; i++) {
			MigrationEmployee e = employees[i];
			MigrationEmployeeStruct s = new MigrationEmployeeStruct();
			s.pCompanyKey = e.getPCompanyKey();
			s.personnelNumber = String.valueOf(e.getPersonnelNumber());
			s.surname = e.getSurname();
			s.firstname = e.getFirstname();
			s.dateOfBirth = DateMapper.toString(e.getDateOfBirth());
			s.dateOfEntry = DateMapper.toString(e.getDateOfEntry());
			s.dateOfWithdrawal = DateMapper.toString(e.getDateOfWithdrawal());
			result[i] = s;
		}
		return result;
	}
}
