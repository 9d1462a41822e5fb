package com.dravodor.accounting.domain.dunningletter;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of DUNNINGLETTER_T: the letter of a dunning run to one personal account. */
public class DunningletterContainer extends PersistencyContainer {

	public String oidsession;
	public String oidpersonalacc;
	public String oiddunninggrade;
	/**
	 * The column by which the latest-letter query bounds and orders.
	 */
	public Date letterdate;
	public BigDecimal baseunpaidamount;
}
