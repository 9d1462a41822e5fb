package com.dravodor.accounting.servantimpl.batch;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of NLBATCH_T, the batches as the batch search sees them (a view of BATCH_T: the creator is
 * the batch's user, the creation date its time stamp).
 */
public class NlbatchContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The public fields carry the NLBATCH_T columns by name; isclosed and isjournalized are text,
	 * not booleans.
	 */
	public String oidcompany;
	public String oidcreator;
	public java.util.Date creationdate;
	public String isclosed;
	public String isjournalized;
}
