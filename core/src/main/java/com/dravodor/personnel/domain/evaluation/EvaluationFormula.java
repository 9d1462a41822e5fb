package com.dravodor.personnel.domain.evaluation;

import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;

public class EvaluationFormula {
	public void evaluate(ValuePosition p0, CalculationCase p1) {
		throw new UnsupportedOperationException("EvaluationFormula.evaluate is not implemented");
	}
}
