/*
 * Transport form of one working-time version; the part-time percentage travels as a string rather
 * than the BigDecimal used in RPCEEWork.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

/** IDL struct of the personnel cost report. */
public class RPCEEWorkStruct {
	public String oidWorkingTime;
	public boolean partTimeWork;
	public String percentageOfPartimeWork;

	public RPCEEWorkStruct() {
	}

	public RPCEEWorkStruct(String oidWorkingTime, boolean partTimeWork, String percentageOfPartimeWork) {
		this.oidWorkingTime = oidWorkingTime;
		this.partTimeWork = partTimeWork;
		this.percentageOfPartimeWork = percentageOfPartimeWork;
	}
}
