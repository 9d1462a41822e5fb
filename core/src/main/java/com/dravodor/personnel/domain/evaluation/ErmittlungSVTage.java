package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.ErmittlungSVTageFormula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.GlobalLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.IGlobalLibraryImplFactory;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;

/**
 * Formula "ErmittlungSVTage": the social-insurance days of the month of the position; the result
 * goes to the position and to the calculation case.
 */
public class ErmittlungSVTage implements EvaluationFormula {

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		IGlobalLibraryImplFactory glFac = (IGlobalLibraryImplFactory) UtilitiesManager
				.getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class);
		GlobalLibraryImpl gllib = glFac.create(vPos, cCase, eelib);
		ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
		new ErmittlungSVTageFormula(callib, eelib, gllib, wplib).ermittel();
	}
}
