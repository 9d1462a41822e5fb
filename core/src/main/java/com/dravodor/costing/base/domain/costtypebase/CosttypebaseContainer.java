/*
 * Holds one COSTTYPEBASE_T row as public fields named like its columns: the company, cost account,
 * code and sub-code, description, fix/variable split data and costing quantity of a cost type.
 */
package com.dravodor.costing.base.domain.costtypebase;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COSTTYPEBASE_T. */
public class CosttypebaseContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oidcostaccount;
	public String code;
	public String subcode;
	public String description;
	public String fixvarsplit;
	public BigDecimal fixpercentage;
	public String oidcostingquantity;
}
