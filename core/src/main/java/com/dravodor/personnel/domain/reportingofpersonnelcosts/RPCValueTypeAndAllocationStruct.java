/*
 * Pairs the ids oidCompAlloc and oidValueType with a period and the flags subtotal and accounting,
 * all as public mutable fields. The full constructor stores each argument as given, nulls
 * included. The empty constructor leaves the references null and both flags false.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCValueTypeAndAllocationStruct {
	public String oidCompAlloc;
	public String oidValueType;
	public TimePeriodStruct period;
	public boolean subtotal;
	public boolean accounting;

	public RPCValueTypeAndAllocationStruct() {
	}

	public RPCValueTypeAndAllocationStruct(String oidCompAlloc, String oidValueType, TimePeriodStruct period, boolean subtotal, boolean accounting) {
		this.oidCompAlloc = oidCompAlloc;
		this.oidValueType = oidValueType;
		this.period = period;
		this.subtotal = subtotal;
		this.accounting = accounting;
	}
}
