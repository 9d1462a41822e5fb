package com.dravodor.accounting.domain.sequenceno;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of SEQUENCENO_T: a sequence number range of a company. */
public class SequencenoContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String description;
	public String prefix;
	public int numberlength;
	public int startnumber;
	public int assignmenttimepoint;
	public String withoutinterrupt;
	public String ascendingdate;
}
