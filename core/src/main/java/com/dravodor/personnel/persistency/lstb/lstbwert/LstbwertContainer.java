/*
 * Holds one LstbwertContainer row: oidlstb, an int lfdnr, and a String wertname paired with a
 * BigDecimal wert.
 */
package com.dravodor.personnel.persistency.lstb.lstbwert;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** One row of LSTBWERT_T. */
public class LstbwertContainer extends PersistencyContainer {
	public String oidlstb;
	public int lfdnr;
	public String wertname;
	public BigDecimal wert;
}
