package com.dravodor.personnel.persistency.payscale.increaseinpayratestp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of INCREASEINPAYRATESTP_T: one period of a pay rate increase (percentage). */
public class IncreaseinpayratestpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidincreaseinpayrates;
	/**
	 * The period dates are Strings here, unlike the Date fields of PayscaletpContainer; parse them
	 * before comparing.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public BigDecimal percentofincrease;
}
