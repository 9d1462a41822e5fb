package com.dravodor.accounting.personalaccount;

/** IDL struct: reposting of the open items of a personal account to a new control account. */
public class PostToNewControlAccountStruct {
	public String oidFinancialYear;
	public int sequenceNumber;
	public String validUntil;
	public String note;

	/**
	 * Leaves the strings null and sequenceNumber 0; the four-argument form sets every field.
	 */
	public PostToNewControlAccountStruct() {
	}

	public PostToNewControlAccountStruct(String oidFinancialYear, int sequenceNumber, String validUntil, String note) {
		this.oidFinancialYear = oidFinancialYear;
		this.sequenceNumber = sequenceNumber;
		this.validUntil = validUntil;
		this.note = note;
	}
}
