package com.dravodor.framework.domain.printservice;


public class PrintServicePersistencyManager {

	public static PrintService getPrintService(String arg0) {
		throw new UnsupportedOperationException("PrintServicePersistencyManager.getPrintService");
	}
}
