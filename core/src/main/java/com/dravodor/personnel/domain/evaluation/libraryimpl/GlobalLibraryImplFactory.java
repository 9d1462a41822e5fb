/*
 * Implements IGlobalLibraryImplFactory by building a fresh GlobalLibraryImpl from the value
 * position, calculation case and employee library passed in, so no library instance is shared
 * between calls.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;

/**
 * Standard factory: a new {@link GlobalLibraryImpl} for every evaluation.
 */
public class GlobalLibraryImplFactory implements IGlobalLibraryImplFactory {
	public GlobalLibraryImpl create(ValuePosition valuePosition, CalculationCase calculationCase, EmployeeLibrary employeeLibrary) {
		return new GlobalLibraryImpl(valuePosition, calculationCase, employeeLibrary);
	}
}
