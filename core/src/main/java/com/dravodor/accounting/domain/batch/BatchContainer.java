package com.dravodor.accounting.domain.batch;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of BATCH_T: a posting batch of an accounting company. */
public class BatchContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oiduser;
	/**
	 * Flag columns are String fields. The other containers shown write such flags with
	 * BooleanMapper.toString.
	 */
	public String isclosed;
	public String isjournalized;
	public String hasimportedfinalinvoices;
	public String processed;
}
