package com.dravodor.accounting.domain.nominalledger.balance;

import java.math.BigDecimal;

/** Debit and credit sums of a balance query. */
public class Balances {
	/**
	 * Both sums start as null; nothing here sets them to zero.
	 */
	public BigDecimal netAmountCredit;
	public BigDecimal netAmountDebit;
}
