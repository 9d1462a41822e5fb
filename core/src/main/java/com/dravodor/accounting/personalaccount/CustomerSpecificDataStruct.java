/*
 * Carries the customer side of a personal account: dunning group, four reminder channels, delivery
 * refusal and stop comment, and credit insurance. It also holds arrays of credit limits,
 * references, credit checks, recipients and agreements, plus cession bank, representative and
 * tolerance. It is filled either by field writes after the empty constructor or by the constructor
 * that sets all twenty fields at once.
 */
package com.dravodor.accounting.personalaccount;


public class CustomerSpecificDataStruct {

	public com.dravodor.accounting.dunninggroup.optDunningGroupShort dunningGroup;

	public boolean reminderByPhone;

	public boolean reminderByLetter;

	public boolean reminderByFax;

	public boolean reminderByEmail;

	public com.dravodor.accounting.refusalreason.optRefusalReason deliveryRefusalReason;

	public String deliveryStopComment;

	public optCreditInsuranceShort creditInsuranceShort;

	public optCreditInsuranceContract creditInsuranceContract;

	public String insCustNumber;

	public CreditLimitStruct[] creditLimits;

	public ReferenceStruct[] references;

	public CreditControlInformationStruct[] creditControlInformations;

	public RecipientStruct[] recipients;

	public AgreementStruct[] agreements;

	public short toleranceForBillOfExchangeRisk;

	public String oidCessionBank;

	public com.dravodor.accounting.representative.optRepresentative representative;

	public boolean notificationCustomerReg;

	public String cREFONumber;

	/**
	 * Leaves object fields and arrays null, booleans false and the short tolerance at 0.
	 */
	public CustomerSpecificDataStruct() {
	}

	/**
	 * Parameters do not follow field order. deliveryRefusalReason comes fifteenth, after
	 * agreements, although its field is declared right after reminderByEmail. Check positions when
	 * adding or moving arguments.
	 */
	public CustomerSpecificDataStruct(com.dravodor.accounting.dunninggroup.optDunningGroupShort dunningGroup, boolean reminderByPhone,
			boolean reminderByLetter, boolean reminderByFax, boolean reminderByEmail, String deliveryStopComment,
			optCreditInsuranceShort creditInsuranceShort, optCreditInsuranceContract creditInsuranceContract, String insCustNumber,
			CreditLimitStruct[] creditLimits, ReferenceStruct[] references, CreditControlInformationStruct[] creditControlInformations,
			RecipientStruct[] recipients, AgreementStruct[] agreements, com.dravodor.accounting.refusalreason.optRefusalReason deliveryRefusalReason,
			short toleranceForBillOfExchangeRisk, String oidCessionBank, com.dravodor.accounting.representative.optRepresentative representative,
			boolean notificationCustomerReg, String cREFONumber) {
		this.dunningGroup = dunningGroup;
		this.reminderByPhone = reminderByPhone;
		this.reminderByLetter = reminderByLetter;
		this.reminderByFax = reminderByFax;
		this.reminderByEmail = reminderByEmail;
		this.deliveryStopComment = deliveryStopComment;
		this.creditInsuranceShort = creditInsuranceShort;
		this.creditInsuranceContract = creditInsuranceContract;
		this.insCustNumber = insCustNumber;
		// The five arrays are stored by reference, not copied, so later changes to a caller's
		// array show through this struct.
		this.creditLimits = creditLimits;
		this.references = references;
		this.creditControlInformations = creditControlInformations;
		this.recipients = recipients;
		this.agreements = agreements;
		this.deliveryRefusalReason = deliveryRefusalReason;
		this.toleranceForBillOfExchangeRisk = toleranceForBillOfExchangeRisk;
		this.oidCessionBank = oidCessionBank;
		this.representative = representative;
		this.notificationCustomerReg = notificationCustomerReg;
		this.cREFONumber = cREFONumber;
	}
}
