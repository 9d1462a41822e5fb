package com.dravodor.accounting.persistency.paanalysisdata;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class PaanalysisdataContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	public Object oidfinancialperiod;
}
