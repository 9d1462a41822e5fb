/*
 * Holds one LOANALL_T row with a BigDecimal interest rate and total amount, two String references,
 * and startrepayment kept as a String rather than a Date.
 */
package com.dravodor.personnel.persistency.employee.loanall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of LOANALL_T.
 */
public class LoanallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal interestrate;
	public String oidloan;
	public String oidvaluetype;
	public String startrepayment;
	public BigDecimal totalamount;
}
