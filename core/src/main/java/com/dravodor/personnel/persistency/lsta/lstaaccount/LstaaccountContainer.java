/*
 * Holds one LstaaccountContainer row as public fields: oid-prefixed Strings, two Dates, int year,
 * period, advicestate and currentfilenumber, and text fields.
 */
package com.dravodor.personnel.persistency.lsta.lstaaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of LSTAACCOUNT_T. */
public class LstaaccountContainer extends PersistencyContainer {
	public String oidpcompany;
	public String oidplant;
	public String oidtaxoffice;
	public Date effectivefrom;
	public Date validfrom;
	public int year;
	public int period;
	public int advicestate;
	public String taxnumber;
	public String ordnungsmerkmal;
	/**
	 * Kept as a String here, while LstbaccountContainer keeps its createdon as a Date.
	 */
	public String createdon;
	public int currentfilenumber;
	public String corrected;
	public int retroactivetreatment;
}
