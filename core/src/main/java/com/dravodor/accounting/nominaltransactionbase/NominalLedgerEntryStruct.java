package com.dravodor.accounting.nominaltransactionbase;

public class NominalLedgerEntryStruct {
}
