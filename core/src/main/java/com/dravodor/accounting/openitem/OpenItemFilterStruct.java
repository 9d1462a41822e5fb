package com.dravodor.accounting.openitem;

public class OpenItemFilterStruct {
	public Object allocationTypeFilter;
	public Object association;
	public Object documentDatePeriod;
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
	public Object taxDatePeriod;
	public Object transactionDatePeriod;
	public Object withDownPaymentRequests;
}
