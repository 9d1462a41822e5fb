/*
 * Plain persistency row with public fields and no logic; the preset type and the split kind are
 * kept as short numbers, not as enum constants.
 */
package com.dravodor.accounting.domain.transactionpreset;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TRANSACTIONPRESET_T. */
public class TransactionpresetContainer extends PersistencyContainer {

	public String oidcompany;
	public String code;
	public String description;
	public short presettype;
	public short typeofsplit;
	public String changeable;
	public short taxtype;
}
