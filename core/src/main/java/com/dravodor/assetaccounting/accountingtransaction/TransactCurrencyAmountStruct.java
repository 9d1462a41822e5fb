/*
 * Serializable struct pairing a currency reference with an amount kept as a string.
 */
package com.dravodor.assetaccounting.accountingtransaction;

import com.dravodor.assetaccounting.depreciationarea.CurrencyRefStruct;

/** IDL struct */
public class TransactCurrencyAmountStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public CurrencyRefStruct currency;
	public String amount;
}
