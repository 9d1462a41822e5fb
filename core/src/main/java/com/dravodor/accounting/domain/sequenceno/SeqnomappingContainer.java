package com.dravodor.accounting.domain.sequenceno;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of SEQNOMAPPING_T: the sequence number range a document category of a company is numbered from. */
public class SeqnomappingContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public int documentcategory;
	public String oidsequenceno;
}
