package com.dravodor.personnel.persistency.payscale;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PAYSCALEGROUPTP_T: one period of a pay scale group. */
public class PayscalegrouptpContainer extends PersistencyContainer {
	public String oidpayscalegroup;
	/**
	 * effectivefrom/effectiveuntil and validfrom/validuntil are two separate ranges of the period;
	 * do not mix them in a query.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
}
