package com.dravodor.personnel.persistency.plant.planttaofficeall;

import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PLANTTAOFFICEALL_T.
 */
public class PlanttaofficeallContainer extends PersistencyContainer {
	public String validfrom;

	public String validuntil;

	public String taxnumber;

	public String license;

	public String plantkey;

	public TaxOfficeTP oidtaxoffice;
}
