package com.dravodor.framework.domain.transfer;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Reads the import settings: the first row of TRANSFERCONFIG_T; where none is stored, every
 * setting is off (a fresh container).
 */
public class TransferConfigPersistencyManager {

	private TransferConfigPersistencyManager() {
	}

	public static TransferConfig getTransferConfig() {
		TransferconfigContainer[] rows = UtilitiesManager.getBean("transferconfigDao", ITransferconfigDao.class)
				.getRows(new Order[] { Order.asc("objectid") }, null);
		return new TransferConfig(rows.length > 0 ? rows[0] : new TransferconfigContainer());
	}
}
