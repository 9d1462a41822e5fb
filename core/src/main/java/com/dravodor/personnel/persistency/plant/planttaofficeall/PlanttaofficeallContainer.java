package com.dravodor.personnel.persistency.plant.planttaofficeall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PLANTTAOFFICEALL_V: a plant (PLANT_T) with one of its tax-office periods
 * (PLANTTAXOFFICE_T). {@code license} is the plant's tax number as printed on the wage tax
 * certificate; the model keeps no separate licence, so the view repeats the tax number.
 */
public class PlanttaofficeallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidplant;
	public String plantkey;
	public String oidheadcompany;
	public String oidtaxoffice;
	public String taxnumber;
	public String license;
	/**
	 * datestartelstam is a Date here but a String in PlanttaxofficeContainer, and the effective
	 * and valid dates differ the same way.
	 */
	public Date datestartelstam;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
