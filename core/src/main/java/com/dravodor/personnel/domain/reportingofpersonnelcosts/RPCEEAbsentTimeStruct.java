/*
 * Carries one absence of an employee for the personnel cost report. The validity bounds are plain
 * strings rather than a TimePeriodStruct, so their format is set by whoever fills them.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

/** IDL struct of the personnel cost report. */
public class RPCEEAbsentTimeStruct {
	public String oidemployee;
	public String absenttimekey;
	public String validfrom;
	public String validuntil;

	public RPCEEAbsentTimeStruct() {
	}

	public RPCEEAbsentTimeStruct(String oidemployee, String absenttimekey, String validfrom, String validuntil) {
		this.oidemployee = oidemployee;
		this.absenttimekey = absenttimekey;
		this.validfrom = validfrom;
		this.validuntil = validuntil;
	}
}
