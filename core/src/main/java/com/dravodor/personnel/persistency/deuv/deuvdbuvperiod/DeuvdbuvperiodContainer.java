/*
 * Holds one record linked through the String oiddeuvdbuv, with an int position, String fields and
 * two BigDecimal values; position defaults to 0 and the BigDecimals to null.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbuvperiod;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

public class DeuvdbuvperiodContainer extends PersistencyContainer {
	public String oiddeuvdbuv;
	public int position;
	public String uvgrund;
	public String bbnruv;
	public String mitgliedsnr;
	public String unrs;
	public String bbnrgts;
	public String gtstelle;
	public BigDecimal uventgelt;
	public BigDecimal arbstd;
	public String paymentdescription;
}
