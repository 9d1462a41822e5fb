/*
 * Transport form of one Vblu version: the recipient is given by name instead of an id, the two
 * dates are strings, and the two flags stay booleans; no validity period is carried.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

/** IDL struct of the personnel cost report. */
public class RPCEEVbluStruct {
	public String recipientName;
	public String implementationPath;
	public String dateOfEntry;
	public String dateOfWithDrawal;
	public boolean consumptionExemtionLimit;
	public boolean truncationOfContribution;

	/**
	 * Leaves the strings null and the flags false until they are set.
	 */
	public RPCEEVbluStruct() {
	}

	public RPCEEVbluStruct(String recipientName, String implementationPath, String dateOfEntry, String dateOfWithDrawal, boolean consumptionExemtionLimit, boolean truncationOfContribution) {
		this.recipientName = recipientName;
		this.implementationPath = implementationPath;
		this.dateOfEntry = dateOfEntry;
		this.dateOfWithDrawal = dateOfWithDrawal;
		this.consumptionExemtionLimit = consumptionExemtionLimit;
		this.truncationOfContribution = truncationOfContribution;
	}
}
