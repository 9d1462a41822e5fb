/*
 * Holds one bank account row as public fields with no behaviour.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of BANKACCOUNT_T: a bank account of an accounting company. */
public class BankaccountContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * A single company reference, so each bank account row is tied to one company.
	 */
	public String oidcompany;
	public String code;
	public String oidcurrency;
	public String oidcountry;
	public String oidnominalaccount;
	public String bankname;
	public String banksortingcode;
	public String bankaccountnumber;
	public String swift;
	public String bic;
	public String otherreference;
	public String pccode;
	public String abanumber;
	public String deviatingowner;
	public String note;
	public String sepaserviceid;
	/**
	 * generatesepa and foreignbankaccount are Strings, not booleans, so a yes/no test must compare
	 * the stored text.
	 */
	public String generatesepa;
	public String foreignbankaccount;
	/**
	 * The three bacs reference fields are independent Strings with no length or format check here.
	 */
	public String referencereceiverbacs;
	public String referencesenderbacs;
	public String referenceapplicationbacs;
	public String exporterclass;
	public String oidsplitpaymentbankaccount;
}
