package com.dravodor.accounting.persistency.acttaxation;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class ActtaxationContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidtaxentry;

}
