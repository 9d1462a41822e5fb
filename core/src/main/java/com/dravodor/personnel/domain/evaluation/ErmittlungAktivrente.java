/*
 * Adapts the evaluation interface to one formula class. On each call it builds fresh calculation,
 * employee, global and value-position libraries bound to the given value position and calculation
 * case, then hands them to the formula.
 */
package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.ErmittlungAktivrenteFormula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.GlobalLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.IGlobalLibraryImplFactory;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;

/**
 * Formula "ErmittlungAktivrente": the tax-free allowance of an active pensioner, split between the
 * running and the one-off payment, by {@link ErmittlungAktivrenteFormula}.
 */
public class ErmittlungAktivrente implements EvaluationFormula {

	/**
	 * Keeps no state between calls, so every evaluation works only through libraries built for
	 * that one position.
	 */
	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		// The factory is looked up by the bean name "globalLibraryImplFactory", so a bean of that
		// type must be registered under that exact name.
		GlobalLibraryImpl gllib = UtilitiesManager.getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class)
				.create(vPos, cCase, eelib);
		// The value-position library receives the same employee library instance as the global
		// library, so both work through one shared object.
		ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
		new ErmittlungAktivrenteFormula(callib, eelib, gllib, wplib).ermittlung();
	}
}
