package com.dravodor.personnel.persistency.employee.tax;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of TAX_T.
 */
public class TaxContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String addamountmm;
	public String addamountyy;
	public boolean associationee;
	public BigDecimal bonusofpension;
	public BigDecimal childrelief;
	public int churchtaxee;
	public int churchtaxspouse;
	public Date datectfcdbawouttax;
	public String freeallowancemm;
	public String freeallowanceyy;
	public Date fromdbawouttax;
	public int incometaxreturnyy;
	public BigDecimal monthlyearnings;
	public String oidcommunity;
	public String oidemployee;
	public String oidfederalstate;
	public String oidtaxofdbawouttax;
	public String oidtaxoffice;
	public BigDecimal pension;
	public boolean pensionfreedues;
	public BigDecimal percentagesplit;
	public Date startdateofpension;
	public int taxacation;
	public int taxbracket;
	public String tin;
	public Date untildbawouttax;
	public Date validfrom;
	public Date validuntil;
}
