package com.dravodor.personnel.persistency.payscale;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PAYSCALETP_T: one period of a pay scale. */
public class PayscaletpContainer extends PersistencyContainer {
	public String oidpayscale;
	/**
	 * There are two ranges: effectivefrom/effectiveuntil and validfrom/validuntil; filter on the
	 * pair the query is about.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
}
