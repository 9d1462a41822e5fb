package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.LohnsteuerErmittlung2010Formula;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formula "LohnsteuerErmittlung": the wage tax of the month on the taxable wage delivered into
 * factor 1 of the position (by its consequence), by the BMF programme flow of the year (pay
 * period month, LZZ 2) with the employee's tax data; the result is the tax in euros.
 */
public class LohnsteuerErmittlung implements EvaluationFormula {

	/** pay period of the programme flow: month */
	private static final int LZZ_MONAT = 2;

	public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {
		CalculationLibraryImpl callib = new CalculationLibraryImpl(vPos, cCase);
		EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(vPos, cCase);
		// A missing factor 1 is taxed as a wage of zero.
		BigDecimal taxable = vPos.getFactor1() == null ? BigDecimal.ZERO : vPos.getFactor1();
		// the programme flow works in cents
		callib.re4(taxable.movePointRight(2).setScale(0, RoundingMode.DOWN));
		// The pay period has to be set before lst(), which reads LZZ from the employee library.
		eelib.lzz(LZZ_MONAT);
		new LohnsteuerErmittlung2010Formula(callib, eelib, false).lst();
		// Back to euros, so 12345 cents become 123.45; any fraction of a cent is cut off.
		callib.result(amount(callib).movePointLeft(2).setScale(2, RoundingMode.DOWN));
	}

	/** the amount of the programme flow's results this formula takes, in cents */
	protected BigDecimal amount(CalculationLibraryImpl callib) throws BusinessDomainException {
		// Subclasses take another output of the same flow by overriding this method.
		return callib.lstlzz();
	}
}
