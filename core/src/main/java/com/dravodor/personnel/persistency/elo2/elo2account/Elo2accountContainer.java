/*
 * Holds one row on PersistencyContainer for IElo2accountDao, with String keys, Dates, int codes
 * and String flags. An unset String or Date reads as null and an unset int as 0.
 */
package com.dravodor.personnel.persistency.elo2.elo2account;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of ELO2ACCOUNT_T. */
public class Elo2accountContainer extends PersistencyContainer {
	public String oidemployee;
	public String oidpcompany;
	public String oidplant;
	public int additionalenum1;
	public int reasonofdelivery;
	public String ismanual;
	public Date effectivefrom;
	public Date validfrom;
	public Date validuntil;
	public String createdon;
	public String taxnumber;
	public String ordnungsmerkmal;
	public String additionalstring2;
	public int additionalint1;
	/**
	 * transmitted, ismanual and deleted are Strings here, whereas EauaccountContainer keeps
	 * transmitted as a boolean, so the two must not be compared directly.
	 */
	public String transmitted;
	public String errormessage;
	public Date effectiveuntil;
	public String deleted;
}
