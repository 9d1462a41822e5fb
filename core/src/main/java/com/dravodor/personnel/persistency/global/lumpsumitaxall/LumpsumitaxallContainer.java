/*
 * A row with a Date range (validfrom to validuntil) and the BigDecimal percentage for that range.
 */
package com.dravodor.personnel.persistency.global.lumpsumitaxall;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of LUMPSUMITAXALL_T.
 */
public class LumpsumitaxallContainer extends PersistencyContainer {
	public Date validuntil;

	public Date validfrom;

	public BigDecimal percentage;
}
