/*
 * Returns the EvaluationFormula for a given formula name through one factory method.
 */
package com.dravodor.personnel.framework;

import com.dravodor.personnel.domain.evaluation.EvaluationFormula;

public interface IEvaluationFormulaFactory {
	EvaluationFormula getFormula(String formulaName);
}
