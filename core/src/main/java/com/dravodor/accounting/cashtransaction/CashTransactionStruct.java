/*
 * Plain data holder that carries a cash transaction and its nominal ledger entries in public
 * fields, with no checks.
 */
package com.dravodor.accounting.cashtransaction;

import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import java.math.BigDecimal;
import java.util.Date;

/** IDL struct: a cash transaction with its entries (see CashTransactionMapper). */
public class CashTransactionStruct {
	public String objectid;
	public int version;
	public String oidBatch;
	public String oidFinancialYear;
	public Date transactionDate;
	public Date documentDate;
	public String referenceNumber;
	public String note;
	public String processId;
	public boolean isPayment;
	public BigDecimal total;
	public int ledgerType;
	public int chequeNumber;
	public String oidEnteredCurrency;
	public BigDecimal conversionRate;
	public boolean isInverseRate;
	/**
	 * Starts as an empty array rather than null, so a fresh struct can be looped over at once.
	 */
	public NominalLedgerEntryStruct[] entries = new NominalLedgerEntryStruct[0];
}
