/*
 * Print switches for a payment proposal list as public booleans, all false by default; sortOIEnums
 * is the only string and starts out null.
 */
package com.dravodor.accounting.paymentrun;


public class PaymentProposalPrintOptionStruct {

	public boolean printPersonalAccountNotes;

	public boolean printTaxCodes;

	public boolean printAddress;

	public boolean sortByShortAddress;

	public String sortOIEnums;

	public boolean constructionWithholdingTax;

	public boolean pagebreakPerBankAccount;

	public boolean pagebreakPerPayment;

	public boolean printSequenceNumber;

	public boolean printRunningAmount;

	public boolean onlyTotalPerRecipient;

	public boolean printTermsOfPayment;
}
