/*
 * Public fields mirror the COSTINGSPLIT_T columns. ExportActCostingMapper reads the costing id,
 * split number, object ids, base amounts, quantity, order number, description and ten analysis
 * codes, and CostingsplitentryContainer extends the class with posting data.
 */
package com.dravodor.costing.base.persistency.costingsplit;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of COSTINGSPLIT_T: one split of a costing (ACTCOSTING_T) onto cost type, centre and unit. */
public class CostingsplitContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidactcosting;
	public int splitno;
	public String oidcosttype;
	public String oidcostcentre;
	public String oidcostunit;
	public BigDecimal enteredamount;
	public BigDecimal enteredamountfix;
	public BigDecimal enteredamountvar;
	/**
	 * The export uses only baseamount and baseamountfix; it derives the variable base part as
	 * their difference.
	 */
	public BigDecimal baseamount;
	public BigDecimal baseamountfix;
	public BigDecimal quantity;
	public String quantityunit;
	public String oidcostingquantity;
	public String orderno;
	public String description;
	public String debitor;
	public String isfromendperiod;
	public int endperiodnumber;
	public Date endperiodtransdate;
	/**
	 * ac0 to ac9 are exported in this order as the analysisCodes array.
	 */
	public String ac0;
	public String ac1;
	public String ac2;
	public String ac3;
	public String ac4;
	public String ac5;
	public String ac6;
	public String ac7;
	public String ac8;
	public String ac9;
}
