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

import java.math.BigDecimal;

/**
 * Formula "BewertungWertposition", the general specification of a derived value position: each
 * field (factor 1, factor 2, result, in this order) with an assignment is valued by the assignment
 * rule BewertungZuordnungFormula, whatever its selection (AssignmentSelectionEnum: 0 fixed
 * assignment, 1 wage factor, 2 average, 3 tariff); a field the rule does not write (a factor
 * under the fixed assignment "factor 1 times factor 2") keeps its value.
 */
public class BewertungWertposition implements EvaluationFormula {

	private static final int FACTOR1 = 1;
	private static final int FACTOR2 = 2;
	private static final int RESULT = 3;

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		ValueTypeTP tp = vPos.getValueType().getValueTypeTP(vPos.getEffectiveFrom(), vPos.getValidFrom());
		// Factors are valued before the result, so the result's rule sees the factors already
		// written.
		evaluate(vPos, cCase, tp.getFactor1(), FACTOR1);
		evaluate(vPos, cCase, tp.getFactor2(), FACTOR2);
		evaluate(vPos, cCase, tp.getResult(), RESULT);
	}

	private void evaluate(ValuePosition vPos, CalculationCase cCase, Coefficient coefficient, int field) throws BusinessDomainException {
		// A field without a coefficient or assignment is left exactly as it is.
		if (coefficient == null || coefficient.getAssignment() == null) {
			return;
		}
		// the assignment rule writes the value as result and into the basic slot of the field;
		// the basic slot of a factor is cleared first to see whether the rule wrote it
		BigDecimal result = vPos.getResult();
		// The old result and basic slot are kept for restoring. Example: basic factor 1 is 10 and
		// result 50; the rule writes 12, so factor 1 becomes 12 and the result goes back to 50.
		BigDecimal basic = field == FACTOR1 ? vPos.getBasicFactor1() : vPos.getBasicFactor2();
		if (field == FACTOR1) {
			vPos.setBasicFactor1(null);
		} else if (field == FACTOR2) {
			vPos.setBasicFactor2(null);
		}
		// Exactly one flag is set, telling the rule which field it values.
		vPos.setEvaluateFactor1(field == FACTOR1);
		vPos.setEvaluateFactor2(field == FACTOR2);
		vPos.setEvaluateResult(field == RESULT);
		try {
			CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
			EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
			// The global library comes from the bean "globalLibraryImplFactory" and is created
			// anew for each field.
			GlobalLibraryImpl gllib = UtilitiesManager.getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class)
					.create(vPos, cCase, eelib);
			ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(vPos, cCase, eelib);
			MultipleUsedMethodsImpl mumlib = new MultipleUsedMethodsImpl(callib, eelib, gllib, wplib);
			new BewertungZuordnungFormula(callib, eelib, gllib, wplib, new ValueTypeLibraryImpl(vPos), mumlib).bewerte();
		} finally {
			// Flags are cleared even when the rule throws, so no later evaluation sees a stale
			// field flag.
			vPos.setEvaluateFactor1(false);
			vPos.setEvaluateFactor2(false);
			vPos.setEvaluateResult(false);
		}
		// For RESULT nothing is restored, so the rule's value stays as the result.
		if (field == FACTOR1) {
			// Still null means the rule wrote no factor. The old basic value returns and the
			// factor keeps its value.
			if (vPos.getBasicFactor1() == null) {
				vPos.setBasicFactor1(basic);
			} else {
				vPos.setFactor1(vPos.getBasicFactor1());
			}
			// Valuing a factor must not change the result, so the saved result is put back.
			vPos.setResult(result);
		} else if (field == FACTOR2) {
			if (vPos.getBasicFactor2() == null) {
				vPos.setBasicFactor2(basic);
			} else {
				vPos.setFactor2(vPos.getBasicFactor2());
			}
			vPos.setResult(result);
		}
	}
}
