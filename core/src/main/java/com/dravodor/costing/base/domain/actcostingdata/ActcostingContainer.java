package com.dravodor.costing.base.domain.actcostingdata;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of ACTCOSTING_T: the costing of a nominal ledger entry. It has the object id of its entry;
 * the splits are in COSTINGSPLIT_T.
 */
public class ActcostingContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public int transpersisttype;
	public String oidcompany;
	public String oidcostingyear;
	public Date transactiondate;
	public Date documentdate;
	public String referencenumber;
	public String sequencenumber;
	public String importapplication;
	public String description;
	public String isdebit;
	public String isunfinished;
	public String oidenteredcurrency;
	public BigDecimal conversionrate;
	public int costingsplittype;
	public BigDecimal quantity;
	public int costingareatype;
	public int actcostingtype;
	public String oidcostplanvariant;
	public String oidpersonalacc;
	public String personalacccode;
	public String personalaccname;
}
