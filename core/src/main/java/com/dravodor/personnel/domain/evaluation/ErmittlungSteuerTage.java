package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.ErmittlungSteuerTage2014Formula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;

/**
 * Formula "ErmittlungSteuerTage": the tax days of the month of the position; the result goes to
 * the position and to the calculation case.
 */
public class ErmittlungSteuerTage implements EvaluationFormula {

	/**
	 * Always runs the from-2014 tax-day flow, ermittleAb2014, whatever the period of the position;
	 * no global library is needed.
	 */
	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		// wplib takes the employee library, so eelib is built first.
		ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
		new ErmittlungSteuerTage2014Formula(callib, eelib, wplib).ermittleAb2014();
	}
}
