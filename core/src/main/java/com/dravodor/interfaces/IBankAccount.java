package com.dravodor.interfaces;

import com.dravodor.framework.domain.country.ICountry;

/** A company bank account as the payment modules see it. */
public interface IBankAccount {

	String getObjectid();

	String getCode();

	IAccountingCompany getCompany();

	ICurrency getCurrency();

	ICountry getCountry();

	String getBankName();

	String getBankSortingCode();

	String getBankAccountNumber();

	/** the IBAN */
	String getOtherReference();

	String getSwift();

	String getNote();

	String getReferenceApplicationBACS();

	String getReferenceSenderBACS();

	boolean isForeignBankAccount();

	/**
	 * The format whose exporter class writes this account's payments.
	 */
	IExportFormat getExportFormat();
}
