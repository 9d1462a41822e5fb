package com.dravodor.accounting.domain.nominalledger.balance;

public class Balances {
	public Object netAmountCredit;
	public Object netAmountDebit;
}
