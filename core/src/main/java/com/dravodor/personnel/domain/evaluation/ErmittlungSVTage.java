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

import java.math.BigDecimal;

/**
 * Formula "ErmittlungSVTage": the social-insurance days of the month of the position; the result
 * goes to the calculation case, and to the position when it is the position's result formula.
 */
public class ErmittlungSVTage implements EvaluationFormula {

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		IGlobalLibraryImplFactory glFac = UtilitiesManager
				.getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class);
		GlobalLibraryImpl gllib = glFac.create(vPos, cCase, eelib);
		ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
		// Libraries ask for the days of the month by running this formula on the position they
		// work on (ValuePositionLibraryImpl.svTageLfd); the days then go to the calculation case
		// only, the position keeps its result unless it is the position's own result formula.
		BigDecimal result = vPos.getResult();
		new ErmittlungSVTageFormula(callib, eelib, gllib, wplib).ermittel();
		// When the formula ran only to deliver its days, the result from before the call is put
		// back, even if that was null.
		if (!isOwnResultFormula(vPos)) {
			vPos.setResult(result);
		}
	}

	/**
	 * True only when the position evaluates a result and its value type, at the position's
	 * effective and valid dates, names this class as the result formula.
	 */
	private static boolean isOwnResultFormula(ValuePosition vPos) throws BusinessDomainException {
		if (!vPos.getEvaluateResult()) {
			return false;
		}
		String name = vPos.getValueType().getValueTypeTP(vPos.getEffectiveFrom(), vPos.getValidFrom())
				.getResult().getSpecification().getFormulaName();
		// The name is compared with the simple class name after trimming, so a fully qualified
		// name does not match; a missing name gives false.
		return name != null && ErmittlungSVTage.class.getSimpleName().equals(name.trim());
	}
}
