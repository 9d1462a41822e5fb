package com.dravodor.interfaces;

/** A nominal ledger account's settings in one company. */
public interface INLAccountCompanySetting {

	String getNominalLedgerItemCode();

	INominalLedgerAccount getNominalLedgerAccountInterface();

	boolean getHasCosting();
}
