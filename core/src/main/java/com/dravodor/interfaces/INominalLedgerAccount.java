package com.dravodor.interfaces;

/** A nominal ledger account (company independent part). */
public interface INominalLedgerAccount {

	String getShortName();
}
