package com.dravodor.accounting.domain.nominalledgertransaction;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public class NominalLedgerTransaction extends NominalTransactionBase {

	@Override
	public void setLoadedEntries(NominalLedgerEntry[] pEntriesToDelete) {
		throw new UnsupportedOperationException("NominalLedgerTransaction.setLoadedEntries");
	}

	@Override
	public BankAccountEntry[] getBankAccountEntries() {
		throw new UnsupportedOperationException("NominalLedgerTransaction.getBankAccountEntries");
	}

	@Override
	public JournalTransactionGroupEnum getJournalTransactionGroup() {
		throw new UnsupportedOperationException("NominalLedgerTransaction.getJournalTransactionGroup");
	}

	@Override
	public boolean isPeriodClosed() {
		throw new UnsupportedOperationException("NominalLedgerTransaction.isPeriodClosed");
	}

	@Override
	public BigDecimal makeBaseTotal() {
		throw new UnsupportedOperationException("NominalLedgerTransaction.makeBaseTotal");
	}

	@Override
	public transaction checkFinishedTransaction() {
		throw new UnsupportedOperationException("NominalLedgerTransaction.checkFinishedTransaction");
	}
}
