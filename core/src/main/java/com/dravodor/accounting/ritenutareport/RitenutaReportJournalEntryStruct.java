/*
 * Public-field data holder for one ritenuta report journal entry: amounts and date as Strings,
 * with one amount held in an optAmount.
 */
package com.dravodor.accounting.ritenutareport;

public class RitenutaReportJournalEntryStruct {
	public String oidActTaxation;
	public String reportedGrossAmount;
	public String reportedNetAmount;
	public com.dravodor.framework.basictypes.optAmount reportedNotForRitenutaAmount;
	public String reportedTaxAmount;
	public String reportedTransactionDate;
}
