package com.dravodor.accounting.personalaccount;


public class CustomerSpecificDataStruct {

	public Object dunningGroup;

	public boolean reminderByPhone;

	public boolean reminderByLetter;

	public boolean reminderByFax;

	public boolean reminderByEmail;

	public Object deliveryRefusalReason;

	public Object deliveryStopComment;

	public Object creditInsuranceShort;

	public Object creditInsuranceContract;

	public Object insCustNumber;

	public Object creditLimits;

	public Object references;

	public Object creditControlInformations;

	public Object recipients;

	public Object agreements;

	public short toleranceForBillOfExchangeRisk;

	public Object oidCessionBank;

	public boolean representative;

	public boolean notificationCustomerReg;

	public Object cREFONumber;
}
