/*
 * Carries one material item issued to an employee for the personnel cost report, such as
 * identification and serial number, issue and return dates, owner, private use and the figures of
 * a monetary benefit. It is a plain record with public mutable fields, an empty constructor, and a
 * full constructor that copies twenty arguments unchecked.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEMaterialExpensesStruct {
	/**
	 * Two ids are carried, objectidroot here and objectid further down. The struct keeps them
	 * apart and does not relate them.
	 */
	public String objectidroot;
	public String oidemployee;
	public String oidmaterialexpen;
	public TimePeriodStruct period;
	public String identnumber;
	public String serialnumber;
	public String issuedate;
	public String returndate;
	public String owner;
	public boolean privateuse;
	public String description;
	public boolean monetarybenefit;
	/**
	 * Prices, shares and distances are strings, so this class does no rounding or unit conversion.
	 */
	public String listPrice;
	public String ownShare;
	public boolean vehicleLog;
	public String distance;
	public String commutersTaxAllowance;
	public boolean percentRegulation;
	public String objectid;
	public String monetaryBenefitContribution;

	public RPCEEMaterialExpensesStruct() {
	}

	public RPCEEMaterialExpensesStruct(String objectidroot, String oidemployee, String oidmaterialexpen, TimePeriodStruct period, String identnumber, String serialnumber, String issuedate, String returndate, String owner, boolean privateuse, String description, boolean monetarybenefit, String listPrice, String ownShare, boolean vehicleLog, String distance, String commutersTaxAllowance, boolean percentRegulation, String objectid, String monetaryBenefitContribution) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.oidmaterialexpen = oidmaterialexpen;
		this.period = period;
		this.identnumber = identnumber;
		this.serialnumber = serialnumber;
		this.issuedate = issuedate;
		this.returndate = returndate;
		this.owner = owner;
		this.privateuse = privateuse;
		this.description = description;
		this.monetarybenefit = monetarybenefit;
		this.listPrice = listPrice;
		this.ownShare = ownShare;
		this.vehicleLog = vehicleLog;
		this.distance = distance;
		this.commutersTaxAllowance = commutersTaxAllowance;
		this.percentRegulation = percentRegulation;
		this.objectid = objectid;
		this.monetaryBenefitContribution = monetaryBenefitContribution;
	}
}
