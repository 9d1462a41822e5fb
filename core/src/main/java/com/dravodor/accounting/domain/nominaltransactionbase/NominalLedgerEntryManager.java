package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import java.math.BigDecimal;
import java.util.Date;

public class NominalLedgerEntryManager {

	public static NLAccountSplit createNLEntries(NominalTransactionBase nominalTransactionBase, TaxCode taxCode, Date date, boolean bValue, boolean bValue4, String string, Object object, Object object7, BigDecimal bigDecimal, boolean bValue9, boolean bValue10, boolean bValue11, boolean bValue12, Object object13, Object object14, Object object15, boolean bValue16) {
		throw new UnsupportedOperationException("NominalLedgerEntryManager.createNLEntries");
	}

	public static NominalLedgerEntry createNonDeductibleEntry(NominalTransactionBase nominalTransactionBase, BigDecimal bigDecimal, Object object, NominalLedgerEntry nominalLedgerEntry, boolean bValue) {
		throw new UnsupportedOperationException("NominalLedgerEntryManager.createNonDeductibleEntry");
	}
}
