package com.dravodor.accounting.domain.sequenceno;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of SEQNOCOUNTER_T: the last number drawn from a range in a financial year (kind "C"), or a
 * number given back to the range (kind "F") with the date it was drawn for.
 */
public class SeqnocounterContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidsequenceno;
	public String oidfinancialyear;
	public String kind;
	public int lastnumber;
	public String seqnumber;
	public Date transactiondate;
}
