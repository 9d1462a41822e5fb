/*
 * Carries one pension-scheme contract of an employee for the personnel cost report, with
 * implementation way, contract type and validity period. The entry and withdrawal dates are plain
 * strings kept beside the TimePeriodStruct, so the struct neither parses them nor checks them
 * against the period.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.ImplementationWayEnum;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEBavStruct {
	public String objectidroot;
	public String oidemployee;
	public ImplementationWayEnum implementationway;
	public TimePeriodStruct period;
	public ContractTypeEnum contracttype;
	public String dateofentry;
	public String dateofwithdrawal;

	/**
	 * Leaves all seven fields null.
	 */
	public RPCEEBavStruct() {
	}

	public RPCEEBavStruct(String objectidroot, String oidemployee, ImplementationWayEnum implementationway, TimePeriodStruct period, ContractTypeEnum contracttype, String dateofentry, String dateofwithdrawal) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.implementationway = implementationway;
		this.period = period;
		this.contracttype = contracttype;
		this.dateofentry = dateofentry;
		this.dateofwithdrawal = dateofwithdrawal;
	}
}
