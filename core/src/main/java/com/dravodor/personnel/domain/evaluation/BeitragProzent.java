package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formula "BeitragProzent": a contribution as a percentage of an amount. The amount is factor 1
 * of the position (delivered by its consequence), the rate in percent the fixed value of the value
 * type's factor 2 (kept in factor 2); the result is rounded half up to the cent.
 */
public class BeitragProzent implements EvaluationFormula {

	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		ValueTypeTP tp = vPos.getValueType().getValueTypeTP(vPos.getEffectiveFrom(), vPos.getValidFrom());
		// The rate comes from the value type version valid for the position's dates. A missing fix
		// value counts as 0, so the result is 0.
		BigDecimal rate = tp.getFactor2().getAssignment().getFixValue();
		if (rate == null) {
			rate = BigDecimal.ZERO;
		}
		// Factor 2 is overwritten with the rate used, so the position shows what was applied.
		vPos.setFactor2(rate);
		BigDecimal amount = vPos.getFactor1() == null ? BigDecimal.ZERO : vPos.getFactor1();
		// Example: 1234.56 × 2.5 = 3086.4, divided by 100 gives 30.864, rounded to 30.86; a value
		// of 30.865 would round to 30.87.
		callib.result(amount.multiply(rate).divide(HUNDRED, 2, RoundingMode.HALF_UP));
	}
}
