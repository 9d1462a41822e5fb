package com.dravodor.personnel.persistency.payscale;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PAYSCALELEVELRAISE_T: a pay scale level raise: the pay scale (and optional group) whose employees move up one level when their time in the level is over, between validfrom and validuntil. */
public class PayscalelevelraiseContainer extends PersistencyContainer {
	public String oidpayscale;
	/**
	 * Optional, as the class comment states; without a group, the raise covers the employees of
	 * the whole pay scale.
	 */
	public String oidpayscalegroup;
	public Date validfrom;
	public Date validuntil;
	public String description;
}
