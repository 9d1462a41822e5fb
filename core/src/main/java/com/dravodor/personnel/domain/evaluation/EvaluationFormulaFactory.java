package com.dravodor.personnel.domain.evaluation;

import com.dravodor.personnel.framework.IEvaluationFormulaFactory;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Finds the formula a value type names: the class of that name in this package, which implements
 * {@link EvaluationFormula}; a new instance for every evaluation (formulas keep state while they
 * run). Bean "evaluationFormulaFactory".
 */
public class EvaluationFormulaFactory implements IEvaluationFormulaFactory {

	private static final String PACKAGE = EvaluationFormulaFactory.class.getPackage().getName() + ".";

	public EvaluationFormula getFormula(String formulaName) {
		// A name without a dot is a simple class name in this package, and one with a dot is taken
		// as fully qualified. Surrounding blanks are trimmed, and a null name fails here.
		String className = formulaName.indexOf('.') < 0 ? PACKAGE + formulaName.trim() : formulaName.trim();
		try {
			Class<?> type = Class.forName(className);
			if (!EvaluationFormula.class.isAssignableFrom(type)) {
				throw new IllegalArgumentException(className + " is no evaluation formula");
			}
			// Needs a public no-argument constructor. The IllegalArgumentException above is not a
			// ReflectiveOperationException, so it is passed on unmapped.
			return (EvaluationFormula) type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
