/*
 * Holds one CFOFVARPAYMENT_T row: for an employee and a validity period, a valuetype with an
 * amount and a quantity as BigDecimal, both null until set.
 */
package com.dravodor.personnel.persistency.employee.cfofvarpayment;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFVARPAYMENT_T.
 */
public class CfofvarpaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public Date validfrom;
	public Date validuntil;
	public String valuetype;
	public BigDecimal amount;
	public BigDecimal quantity;
}
