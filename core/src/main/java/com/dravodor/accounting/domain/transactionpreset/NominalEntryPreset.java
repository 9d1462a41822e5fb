package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

public class NominalEntryPreset {
	private NLAccountCompanySetting mAccount;


	public NominalEntryPreset(Object object, Object object1, ITransactionPreset iTransactionPreset) {
		throw new UnsupportedOperationException("NominalEntryPreset.<init>");
	}

	public NominalEntryPreset(ITransactionPreset iTransactionPreset) {
		throw new UnsupportedOperationException("NominalEntryPreset.<init>");
	}

	public NLAccountCompanySetting getAccount() {
		return mAccount;
	}
}
