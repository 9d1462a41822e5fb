package com.dravodor.personnel.persistency.calculation.calculationbasic;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of CALCULATIONBASIC_T: from validfrom on the employee's calculation must be repeated, as
 * learnt by the calculation of the month effectivefrom (triggered by class triggerofcalculation).
 */
public class CalculationbasicContainer extends PersistencyContainer {
	public String oidemployee;

	/**
	 * The month whose calculation recorded this row. The repeat itself starts at validfrom, not at
	 * this month.
	 */
	public Date effectivefrom;

	public Date validfrom;

	public String triggerofcalculation;
}
