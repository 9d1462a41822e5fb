package com.dravodor.accounting.nominaltransactionbase;

import java.math.BigDecimal;

/**
 * IDL struct: one entry of a transaction as the client (or a copy) hands it over. The kind of
 * entry is its stored entry type (EntryTypeEnum value); references are object ids. The fields of a
 * personal account entry include those of its (one) open item.
 */
public class NominalLedgerEntryStruct {
	public String objectid;
	public int version;
	public int entryType;
	public String oidAccount;
	public boolean isDebit;
	public BigDecimal enteredAmount;
	public BigDecimal baseAmount;
	public boolean isGross;
	public boolean isInputTax;
	public boolean isDiscountable;
	public boolean isDownPayment;
	/**
	 * The arrays start empty, not null, so readers can iterate without a null check.
	 */
	public String[] oidTaxRates = new String[0];
	public String description;
	public String[] analysisCodes = new String[0];
	/** bank account entry: the bank account */
	public String oidBankAccount;
	/** personal account entry: the account, its one-off address, process and down payment data */
	public String oidPersonalAccount;
	public String oidOneOffAddress;
	public String processId;
	public String downPaymentProcessId;
	public String oidDownPaymentTaxCode;
	public BigDecimal downPaymentDiscountAmount;
	/** personal account entry: its open item (type, mode of payment and note); -1 without open item */
	public int openItemType = -1;
	/**
	 * modeOfPayment likewise starts at -1 for an entry without an open item.
	 */
	public int modeOfPayment = -1;
	public String openItemNote;
}
