package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.ErmittlungNettolohnFormula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;

/**
 * Formula "ErmittlungNettolohn": the net wage of the genesis of the position (its base pay for
 * net plus statutory payments less statutory deductions before net).
 */
public class ErmittlungNettolohn implements EvaluationFormula {

	/**
	 * Needs no global library; only the calculation and value-position libraries reach the
	 * formula.
	 */
	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		// The employee library is built only because the value-position library takes it.
		ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
		new ErmittlungNettolohnFormula(callib, wplib).ermittel();
	}
}
