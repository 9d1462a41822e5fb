package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.BewertungZuordnungFormula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.GlobalLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.IGlobalLibraryImplFactory;
import com.dravodor.personnel.domain.evaluation.libraryimpl.MultipleUsedMethodsImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValueTypeLibraryImpl;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.coefficient.Coefficient;
import com.dravodor.personnel.domain.typeofvalue.coefficient.assignment.AssignmentSelectionEnum;

import java.math.BigDecimal;

/**
 * Formula "BewertungWertposition", the general specification of a derived value position: each
 * field (factor 1, factor 2, result, in this order) whose value type assigns it from the master
 * data is valued by the assignment rule (fixed, wage factor, average or tariff); a field given
 * by input keeps its value, one given by a formula is left to that formula.
 */
public class BewertungWertposition implements EvaluationFormula {

	private static final int FACTOR1 = 1;
	private static final int FACTOR2 = 2;
	private static final int RESULT = 3;

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		ValueTypeTP tp = vPos.getValueType().getValueTypeTP(vPos.getEffectiveFrom(), vPos.getValidFrom());
		evaluate(vPos, cCase, tp.getFactor1(), FACTOR1);
		evaluate(vPos, cCase, tp.getFactor2(), FACTOR2);
		evaluate(vPos, cCase, tp.getResult(), RESULT);
	}

	private void evaluate(ValuePosition vPos, CalculationCase cCase, Coefficient coefficient, int field) throws BusinessDomainException {
		if (coefficient == null || coefficient.getAssignment() == null
				|| coefficient.getAssignment().getAssignmentSelection() != AssignmentSelectionEnum.ASE_STAMMDATEN) {
			return;
		}
		// the assignment rule writes the value as result and into the basic slot of the field
		BigDecimal result = vPos.getResult();
		vPos.setEvaluateFactor1(field == FACTOR1);
		vPos.setEvaluateFactor2(field == FACTOR2);
		vPos.setEvaluateResult(field == RESULT);
		try {
			CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
			EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
			GlobalLibraryImpl gllib = UtilitiesManager.getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class)
					.create(vPos, cCase, eelib);
			ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
			MultipleUsedMethodsImpl mumlib = new MultipleUsedMethodsImpl(callib, eelib, gllib, wplib);
			new BewertungZuordnungFormula(callib, eelib, gllib, wplib, new ValueTypeLibraryImpl(vPos), mumlib).bewerte();
		} finally {
			vPos.setEvaluateFactor1(false);
			vPos.setEvaluateFactor2(false);
			vPos.setEvaluateResult(false);
		}
		if (field == FACTOR1) {
			vPos.setFactor1(vPos.getBasicFactor1());
			vPos.setResult(result);
		} else if (field == FACTOR2) {
			vPos.setFactor2(vPos.getBasicFactor2());
			vPos.setResult(result);
		}
	}
}
