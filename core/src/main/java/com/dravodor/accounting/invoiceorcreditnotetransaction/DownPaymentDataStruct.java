package com.dravodor.accounting.invoiceorcreditnotetransaction;

public class DownPaymentDataStruct {
	public Object[] nominalEntries;
	public Object[] taxEntries;
}
