package com.dravodor.personnel.persistency.global.lumpsumincometaxtp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of LUMPSUMINCOMETAXTP_T: one period of a lump-sum income taxation (limit amount, rate). */
public class LumpsumincometaxtpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidlumpsumincometax;
	/**
	 * The period dates are Strings, not Date, so sorting or comparing them compares text: "10"
	 * sorts before "9".
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public BigDecimal amount;
	public BigDecimal percentage;
}
