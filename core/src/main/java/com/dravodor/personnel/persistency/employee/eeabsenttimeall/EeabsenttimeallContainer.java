/*
 * Carries one row of the view EEABSENTTIMEALL_V: absence kind keys, sick pay and comparison net
 * amounts, a validity period and two flags.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimeall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the view EEABSENTTIMEALL_V (the absences stored in EEABSENTTIMETP_T/EEABSENTTIME_T).
 */
public class EeabsenttimeallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String absenttimekey;
	public BigDecimal comparisonnet;
	/**
	 * deleted is a primitive boolean here, while EeabsenttimeContainer keeps isdeleted as a
	 * String.
	 */
	public boolean deleted;
	public String deuvabsenttimekey;
	public String oidabsenttime;
	public String oidemployee;
	public boolean printonsoe;
	public BigDecimal sickpay;
	public Date validfrom;
	public Date validuntil;
}
