package com.dravodor.accounting.paymentrun;


public class PaymentProposalPrintOptionStruct {

	public Object printPersonalAccountNotes;

	public Object printTaxCodes;

	public Object printAddress;

	public boolean sortByShortAddress;

	public String sortOIEnums;

	public boolean constructionWithholdingTax;

	public boolean pagebreakPerBankAccount;

	public boolean pagebreakPerPayment;

	public Object printSequenceNumber;

	public Object printRunningAmount;

	public Object onlyTotalPerRecipient;

	public Object printTermsOfPayment;
}
