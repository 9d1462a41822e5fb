package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the charts of accounts (NOMINALLEDGER_T). */
public class NominalLedgerPersistencyManager {

	/** the chart of accounts of the object id (read at once); charts are shared by the companies */
	public static NominalLedger getNominalLedger(String objectid, AccountingCompany company) {
		if (objectid == null || objectid.isEmpty()) {
			return null;
		}
		NominalLedger ledger = new NominalLedger(objectid);
		// Loading here surfaces a missing or unreadable row at once, wrapped as an application
		// exception, instead of at the first getter.
		try {
			ledger.requireLoaded();
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return ledger;
	}
}
