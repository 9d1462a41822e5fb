package com.dravodor.personnel.persistency.calculation.calculationbasic;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of CALCULATIONBASIC_T.
 */
public class CalculationbasicContainer extends PersistencyContainer {
	public String oidemployee;

	public String validfrom;

	public Date effectivefrom;
}
