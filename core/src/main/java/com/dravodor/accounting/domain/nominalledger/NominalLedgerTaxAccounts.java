package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;

public class NominalLedgerTaxAccounts {
	private NominalLedgerAccount mTransitoryPurchaseAccount;


	public SequenceNo getOutputTaxRegister(AccountingCompany accountingCompany) {
		throw new UnsupportedOperationException("NominalLedgerTaxAccounts.getOutputTaxRegister");
	}

	public NominalLedgerAccount getTransitoryPurchaseAccount() {
		return mTransitoryPurchaseAccount;
	}
}
