package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class NominalLedgerPersistencyManager {

	public static NominalLedger getNominalLedger(Object object, AccountingCompany accountingCompany) {
		throw new UnsupportedOperationException("NominalLedgerPersistencyManager.getNominalLedger");
	}
}
