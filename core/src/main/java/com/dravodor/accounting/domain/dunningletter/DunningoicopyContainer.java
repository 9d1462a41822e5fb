package com.dravodor.accounting.domain.dunningletter;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of DUNNINGOICOPY_T: an open item as it was dunned in a dunning run, with the ways the account
 * wanted to be reminded at that time ("T"/"F").
 */
public class DunningoicopyContainer extends PersistencyContainer {

	/**
	 * Links a copy to its run; the query for the runs of an open item selects through this column.
	 */
	public String oidsession;
	public String oidletter;
	/**
	 * The column that replaceOpenItem rewrites when an open item is replaced.
	 */
	public String oidopenitem;
	public String oidpersonalacc;
	public String oiddunninggrade;
	public String referencenumber;
	public Date documentdate;
	public Date duedate;
	public BigDecimal originalamount;
	public BigDecimal openamount;
	public BigDecimal baseopenamount;
	public String oidcurrency;
	public String reminderbyletter;
	public String reminderbyemail;
	public String reminderbyfax;
	public String reminderbysales;
	public String reminderbycollect;
}
