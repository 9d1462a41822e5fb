/*
 * Filter criteria for an open item query as public fields: periods for document, tax and
 * transaction date, from/to pairs for reference and sequence numbers, and flags for down payment
 * requests and outsourced data. The association is an optional holder that must be checked before
 * it is read.
 */
package com.dravodor.accounting.openitem;

public class OpenItemFilterStruct {
	public Object allocationTypeFilter;
	public com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage.optPersonalAccountAssociation association;
	public com.dravodor.serverbase.query.TimePeriodStruct documentDatePeriod;
	public DownPaymentTypeFilterEnum downPaymentTypeFilter;
	public Object oidEnteredCurrency;
	public Object oidFinancialYear;
	public Object oidPersonalAccount;
	public Object processId;
	public Object referenceNumber;
	public Object referenceNumberFrom;
	public Object referenceNumberTo;
	public Object sequenceNumber;
	public Object sequenceNumberFrom;
	public Object sequenceNumberTo;
	public Object showOutsourcedData;
	public com.dravodor.serverbase.query.TimePeriodStruct taxDatePeriod;
	public com.dravodor.serverbase.query.TimePeriodStruct transactionDatePeriod;
	public boolean withDownPaymentRequests;
}
