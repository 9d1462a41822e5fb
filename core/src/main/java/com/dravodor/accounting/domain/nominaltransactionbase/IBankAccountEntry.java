package com.dravodor.accounting.domain.nominaltransactionbase;

public interface IBankAccountEntry extends INominalLedgerEntry {
}
