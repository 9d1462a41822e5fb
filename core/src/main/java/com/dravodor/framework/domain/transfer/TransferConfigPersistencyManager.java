package com.dravodor.framework.domain.transfer;


public class TransferConfigPersistencyManager {

	public static Object getTransferConfig() {
		throw new UnsupportedOperationException("TransferConfigPersistencyManager.getTransferConfig");
	}
}
