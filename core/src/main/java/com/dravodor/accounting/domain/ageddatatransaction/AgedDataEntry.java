package com.dravodor.accounting.domain.ageddatatransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;

public class AgedDataEntry extends NominalLedgerEntry {
}
