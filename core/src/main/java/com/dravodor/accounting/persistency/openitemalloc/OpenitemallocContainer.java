package com.dravodor.accounting.persistency.openitemalloc;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class OpenitemallocContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	public String oidpayreceipt;
}
