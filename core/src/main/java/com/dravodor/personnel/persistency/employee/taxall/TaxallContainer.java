package com.dravodor.personnel.persistency.employee.taxall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of TAXALL_T.
 */
public class TaxallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String addamountdaily;
	public String addamountmm;
	public String addamountweekly;
	public String addamountyy;
	public String associationee;
	public String childrelief;
	public String churchtaxdeduction;
	public int churchtaxee;
	public int churchtaxspouse;
	public String freeallowancedaily;
	public String freeallowancemm;
	public String freeallowanceweekl;
	public String freeallowanceyy;
	public String oidcommunity;
	public String oidemployee;
	public String oidtaxoffice;
	public String payetaxfindings;
	public String percentagesplit;
	public int taxacation;
	public String taxbracket;
	public String tin;
	public Date validfrom;
	public String validuntil;
}
