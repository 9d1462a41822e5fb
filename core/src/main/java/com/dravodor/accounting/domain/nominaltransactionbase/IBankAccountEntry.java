/*
 * Read view of a bank account entry; BankAccountEntry loads itself before returning the account.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

public interface IBankAccountEntry extends INominalLedgerEntry {

	com.dravodor.accounting.domain.bankaccount.BankAccount getBankAccount();
}
