/*
 * Public mutable fields for one TAXALL_T row, a smaller set of the tax columns seen in
 * TaxContainer: daily, weekly, mm and yy amounts and allowances, community, employee and tax
 * office ids, and int codes. It has only a validity date range, with no effective range.
 */
package com.dravodor.personnel.persistency.employee.taxall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of TAXALL_T.
 */
public class TaxallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal addamountdaily;
	public BigDecimal addamountmm;
	public BigDecimal addamountweekly;
	public BigDecimal addamountyy;
	public String associationee;
	public BigDecimal childrelief;
	public String churchtaxdeduction;
	public int churchtaxee;
	public int churchtaxspouse;
	public BigDecimal freeallowancedaily;
	public BigDecimal freeallowancemm;
	public BigDecimal freeallowanceweekl;
	public BigDecimal freeallowanceyy;
	public String oidcommunity;
	public String oidemployee;
	public String oidtaxoffice;
	public int payetaxfindings;
	public BigDecimal percentagesplit;
	public int taxacation;
	public int taxbracket;
	public String tin;
	public Date validfrom;
	public Date validuntil;
}
