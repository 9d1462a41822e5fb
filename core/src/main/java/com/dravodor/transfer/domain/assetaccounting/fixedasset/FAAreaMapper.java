package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;

public class FAAreaMapper {

	public static void fillFixedAssetAreaFromTransferTransaction(FixedAssetArea fixedAssetArea, TransferFATransaction transferFATransaction, AccountingCompany accountingCompany, FixedAssetData fixedAssetData, boolean bValue) {
		throw new UnsupportedOperationException("FAAreaMapper.fillFixedAssetAreaFromTransferTransaction");
	}
}
