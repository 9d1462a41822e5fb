/*
 * Holds one record with the reference oiddeuvdsme, two Dates, four BigDecimal values and Strings;
 * the BigDecimals are null rather than zero when unset, so arithmetic on them throws.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbkv;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class DeuvdbkvContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public String kennzst;
	public String svtg;
	public Date zrbgkv;
	public Date zrenkv;
	public BigDecimal ezeg;
	public String bygr;
	public String kennzrk;
	public BigDecimal lfdkv;
	public BigDecimal lfdrv;
	public BigDecimal lfdav;
}
