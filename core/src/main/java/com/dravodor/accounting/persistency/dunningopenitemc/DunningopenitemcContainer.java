package com.dravodor.accounting.persistency.dunningopenitemc;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of DUNNINGOPENITEMC_V: an open item copied into a dunning letter, with how the customer is reminded. */
public class DunningopenitemcContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String d_oidsession;
	public String d_oidletter;
	public String d_oidopenitem;
	public String d_oidpersonalacc;
	public String d_oiddunninggrade;
	public String d_referencenumber;
	public Date d_documentdate;
	public Date d_duedate;
	public BigDecimal d_originalamount;
	public BigDecimal d_openamount;
	public BigDecimal d_baseopenamount;
	public String d_oidcurrency;
	/**
	 * The five reminder channels are separate String fields, not booleans, so several can be set
	 * for one item; compare the stored values.
	 */
	public String reminderbyletter;
	public String reminderbyemail;
	public String reminderbyfax;
	public String reminderbysales;
	public String reminderbycollect;
	/** the region manager of the representative of the account (the letters for the region managers are grouped by it) */
	public String oidregionmanager;
}
