package com.dravodor.personnel.persistency.payscale;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PAYSCALELEVEL_T: a level of a pay scale group period: its number, the months an employee stays in it, its monthly value (value type and amount). */
public class PayscalelevelContainer extends PersistencyContainer {
	public String oidpayscalegrouptp;
	public int payscalelevel;
	public String shortdescription;
	/**
	 * Months an employee stays in this level; for example, 24 means two years before the raise to
	 * the next level.
	 */
	public int durationinmonth;
	public String oidvaluetype;
	public BigDecimal payscalevalue;
}
