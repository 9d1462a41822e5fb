/*
 * Carries one tax-office period of a plant: its bounds, the tax office reference, the tax number
 * and datestartelstam.
 */
package com.dravodor.personnel.persistency.plant.planttaxoffice;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PLANTTAXOFFICE_T. */
public class PlanttaxofficeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidplant;
	/**
	 * Periods and datestartelstam are Strings here, while PlanttaofficeallContainer holds them as
	 * Date.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String oidtaxoffice;
	public String taxnumber;
	public String datestartelstam;
}
