package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;

/**
 * A formula named by a value type: evaluates one value position within a calculation case.
 */
public interface EvaluationFormula {
	/**
	 * Returns nothing: results reach the position and case through the libraries an implementation
	 * builds on them.
	 */
	void evaluate(ValuePosition valuePosition, CalculationCase calculationCase) throws BusinessDomainException;
}
