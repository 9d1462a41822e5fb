package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.taxcode.TaxRate;

public class NominalLedger {

	public NominalLedgerTaxAccounts getTaxAccounts(TaxRate taxRate) {
		throw new UnsupportedOperationException("NominalLedger.getTaxAccounts");
	}
}
