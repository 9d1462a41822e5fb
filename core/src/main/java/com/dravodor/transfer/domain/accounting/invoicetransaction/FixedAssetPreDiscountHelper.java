package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import java.math.BigDecimal;

public class FixedAssetPreDiscountHelper {

	public static NominalLedgerEntry[] postFixedAssetPreDiscount(NominalLedgerEntry nominalLedgerEntry, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("FixedAssetPreDiscountHelper.postFixedAssetPreDiscount");
	}
}
