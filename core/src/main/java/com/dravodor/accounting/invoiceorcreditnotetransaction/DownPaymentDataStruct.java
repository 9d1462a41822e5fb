package com.dravodor.accounting.invoiceorcreditnotetransaction;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;

/** IDL struct: a down payment taken over by a final invoice: its personal account entry data and its prepaid tax entries. */
public class DownPaymentDataStruct {
	public NominalLedgerEntryStruct personalAccountEntry;
	/**
	 * The arrays start empty, not null, so readers can iterate without a null check.
	 */
	public NominalLedgerEntryStruct[] nominalEntries = new NominalLedgerEntryStruct[0];
	public NominalLedgerEntryStruct[] taxEntries = new NominalLedgerEntryStruct[0];
}
