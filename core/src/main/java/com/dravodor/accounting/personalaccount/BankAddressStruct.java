/*
 * Carries one bank connection of a personal account: account number, deviating owner, bank, BIC,
 * member number, currency and the SEPA mandate fields, with dates held as strings.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class BankAddressStruct {

	public ObjectStruct oidTs;

	public boolean isDefault;

	public String accountNumber;

	public String deviatingOwner;

	/**
	 * Name, sort code, IBAN and the other bank details sit in this nested BankDataStruct, not in
	 * fields of this struct.
	 */
	public BankDataStruct bank;

	public String postChequeAccountNumber;

	public String bic;

	public String esrNumber;

	public String memberNumber;

	public com.dravodor.serverbase.query.ObjectStruct hasCurrency;

	public String sepaMandate;

	public String sepaMandateDate;

	public boolean basicDirectDebit;

	public boolean oneOffDirectDebit;

	public String sepaLastUsage;

	public String sepaMandateValidUntil;

	public String creditorIdentifier;

	public String validUntil;
}
