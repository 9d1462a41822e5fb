package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;

public interface IGlobalLibraryImplFactory {
	static Object create(ValuePosition p0, CalculationCase p1, EmployeeLibraryImpl p2) {
		throw new UnsupportedOperationException("IGlobalLibraryImplFactory.create is not implemented");
	}
}
