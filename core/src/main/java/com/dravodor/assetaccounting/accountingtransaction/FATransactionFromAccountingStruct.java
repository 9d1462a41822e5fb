/*
 * Serializable struct carrying an accounting transaction to asset accounting. It holds the
 * identifier, transaction type, number, an amount kept as a string, the financial year, and arrays
 * of splits and transaction-currency amounts.
 */
package com.dravodor.assetaccounting.accountingtransaction;

import com.dravodor.assetaccounting.fafinancialyear.FAFinancialYearShortStruct;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class FATransactionFromAccountingStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public TransactionEnum transactType;
	public String transactionNumber;
	public String amount;
	public FAFinancialYearShortStruct financialYear;
	public FATransactionSplitStruct[] splits;
	public TransactCurrencyAmountStruct[] transactCurrencyAmounts;
}
