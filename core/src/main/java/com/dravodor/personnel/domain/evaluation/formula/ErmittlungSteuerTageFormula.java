package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;

import java.math.BigDecimal;

/**
 * Base of the tax-day formulas: the libraries and the recalculation start that an absence
 * reaching into the following months needs.
 */
public class ErmittlungSteuerTageFormula {

	protected static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

	protected final CalculationLibrary callib;
	protected final EmployeeLibrary eelib;
	protected final ValuePositionLibrary wplib;

	public ErmittlungSteuerTageFormula(CalculationLibrary calLibrary, EmployeeLibrary emplLibrary, ValuePositionLibrary vPLibrary) {
		callib = calLibrary;
		eelib = emplLibrary;
		wplib = vPLibrary;
	}

	/**
	 * The months after the month of the position are calculated again, because the absence that
	 * cuts the tax days may reach into them.
	 */
	protected void erzeugeBerechnungsstart() throws BusinessDomainException {
		// The recalculation starts on the day after the last day of the position's month. A
		// position valid from the 15th therefore starts it on the 1st of the next month; the
		// effective date and the class name go along.
		new CalculationBasic(eelib.marb(), wplib.wirksamAb(),
				DateHelper.tomorrow(DateHelper.getLastDayOfMonth(wplib.gueltigAb())), getClass().getName());
	}
}
