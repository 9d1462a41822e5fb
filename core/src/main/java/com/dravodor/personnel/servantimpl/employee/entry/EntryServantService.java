/*
 * Declares the entry service contract. Each method takes the caller's AuthorizationToken first and
 * may throw BusinessDomainException, and dates and keys are passed as Strings.
 */
package com.dravodor.personnel.servantimpl.employee.entry;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.employee.eequantity.EmployeeQuantityStruct;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.employee.entry.MigrationEmployeeStruct;
import com.dravodor.personnel.domain.employee.master.EEMasterStruct;

/** Service of the employee entry: create or copy an employee, migration look-up, personnel numbers. */
public interface EntryServantService {

	EEMasterStruct createEmployee(AuthorizationToken token, EntryStruct entry, boolean retroactivEntry,
			String journalizedUntil) throws BusinessDomainException;

	/**
	 * Takes the same arguments as createEmployee, plus the object id of a reference employee and a
	 * withdrawalReference flag.
	 */
	EEMasterStruct createEmployeeCopy(AuthorizationToken token, EntryStruct entry, String oidReferenceEmployee,
			boolean retroactivEntry, String journalizedUntil, boolean withdrawalReference)
			throws BusinessDomainException;

	/**
	 * Searches by five Strings: company key, personnel number, first name, last name and date of
	 * birth. It returns an array, not a single struct.
	 */
	MigrationEmployeeStruct[] getMigrationEmployees(AuthorizationToken token, String pCompanyKey,
			String personnelNumber, String firstName, String lastName, String dateOfBirth)
			throws BusinessDomainException;

	/**
	 * Returns one EntryStruct for a migration company key and personnel number, given a target
	 * company key.
	 */
	EntryStruct getMigrationEmployee(AuthorizationToken token, String migrationPCompanyKey,
			String migrationPersonnelNumber, String targetPCompanyKey) throws BusinessDomainException;

	/**
	 * Returns an int personnel number for the company, starting from startPersonnelNumber.
	 */
	int getNextNotUsedPersonnelnumber(AuthorizationToken token, String oidPCompany, int startPersonnelNumber)
			throws BusinessDomainException;

	/**
	 * Returns an EmployeeQuantityStruct for a String eeValue.
	 */
	EmployeeQuantityStruct checkEntryAllowance(AuthorizationToken token, String eeValue)
			throws BusinessDomainException;
}
