/*
 * Holds one record: oiddeuvdsak, kennung, the Date dtga, one more String and the BigDecimal
 * erstattungssatz, which is null rather than zero when unset.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbwu;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class DeuvdsakdbwuContainer extends PersistencyContainer {
	public String oiddeuvdsak;
	public String kennung;
	public Date dtga;
	public String teilnahmeu1;
	public BigDecimal erstattungssatz;
}
