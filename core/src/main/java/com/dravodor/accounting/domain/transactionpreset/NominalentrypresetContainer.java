/*
 * Row of NOMINALENTRYPRESET_T, the container type of NominalEntryPreset's persistency manager.
 * Here isdebit is a string; NominalEntryPreset holds it as a boolean.
 */
package com.dravodor.accounting.domain.transactionpreset;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of NOMINALENTRYPRESET_T. */
public class NominalentrypresetContainer extends PersistencyContainer {

	public String oidtransactionpreset;
	public short sequenceno;
	public String oidaccount;
	public String isdebit;
	public BigDecimal share;
	public String oidtaxcode;
	public String text;
}
