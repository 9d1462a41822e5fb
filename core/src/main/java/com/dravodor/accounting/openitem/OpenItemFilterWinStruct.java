/*
 * Flat open item filter: plain from/to pairs for document date, original amount, reference and
 * sequence numbers, plus account, allocation and selection fields.
 */
package com.dravodor.accounting.openitem;

public class OpenItemFilterWinStruct {
	public Object allocationTypeFilter;
	public Object documentDateFrom;
	public Object documentDateTo;
	public Object downPaymentAndDownPaymentRequestTypeFilter;
	public Object oidPersonalAccount;
	public Object openItemSelection;
	public Object originalAmountFrom;
	public Object originalAmountTo;
	public Object referenceNumberFrom;
	public Object referenceNumberTo;
	public Object sequenceNumberFrom;
	public Object sequenceNumberTo;
}
