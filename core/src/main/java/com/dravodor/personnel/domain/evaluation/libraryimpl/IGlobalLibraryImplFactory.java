/*
 * Declares the single factory method that turns a value position, a calculation case and an
 * employee library into a GlobalLibraryImpl.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;

/**
 * Creates the global library of an evaluation (bean "globalLibraryImplFactory").
 */
public interface IGlobalLibraryImplFactory {
	GlobalLibraryImpl create(ValuePosition valuePosition, CalculationCase calculationCase, EmployeeLibrary employeeLibrary);
}
