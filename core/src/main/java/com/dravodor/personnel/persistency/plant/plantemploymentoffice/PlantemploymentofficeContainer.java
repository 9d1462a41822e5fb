/*
 * Holds one PlantemploymentofficeContainer row entirely as String fields, including the effective
 * and valid from/until values, which TaxofficetpContainer keeps as Date.
 */
package com.dravodor.personnel.persistency.plant.plantemploymentoffice;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PLANTEMPLOYMENTOFFICE_T. */
public class PlantemploymentofficeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidplant;
	/**
	 * Being a String, any date comparison or arithmetic needs parsing by the caller.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String employernumber;
	public String diffmainemployerno;
	public String paymentpointphi;
	public String stdpaymentpointnophi;
	public String beginkugbezug;
	public String endkugbezug;

	public String oidemploymentoffice;

	public String workinglossnumber;

	public String oidcompanyaccount;
}
