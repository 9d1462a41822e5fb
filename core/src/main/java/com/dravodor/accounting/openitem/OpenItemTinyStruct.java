/*
 * Compact open item view as public fields: amounts and open amounts in both base and entered
 * currency, each with its currency code and decimal places, plus dates, numbers, type, payment
 * terms and a down payment flag.
 */
package com.dravodor.accounting.openitem;

public class OpenItemTinyStruct {
	public Object baseAmount;
	public Object baseCurrencyCode;
	public Object baseCurrencyDecimalplaces;
	public Object baseOpenAmount;
	public Object documentDate;
	public Object dueDate;
	public Object dunningGrade;
	public Object enteredAmount;
	public Object enteredCurrencyCode;
	public Object enteredCurrencyDecimalplaces;
	public Object enteredOpenAmount;
	public Object financialYearCode;
	public boolean isDownPayment;
	public Object note;
	public Object openItemType;
	public Object paymentType;
	public Object processID;
	public Object referenceNumber;
	public Object sequenceNumber;
	public Object termOfPaymentCode;
	public Object termOfPaymentDescriptions;
	public Object transactionDate;
}
