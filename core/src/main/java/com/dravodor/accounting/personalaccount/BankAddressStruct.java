package com.dravodor.accounting.personalaccount;


public class BankAddressStruct {

	public ObjectStruct oidTs;

	public boolean isDefault;

	public Object accountNumber;

	public Object deviatingOwner;

	public Object bank;

	public Object postChequeAccountNumber;

	public String bic;

	public String esrNumber;

	public String memberNumber;

	public Advisor hasCurrency;

	public Object sepaMandate;

	public Object sepaMandateDate;

	public boolean basicDirectDebit;

	public boolean oneOffDirectDebit;

	public Object sepaLastUsage;

	public Object sepaMandateValidUntil;

	public Object creditorIdentifier;

	public Object validUntil;
}
