/*
 * Carries one bank detail of an employee for the personnel cost report: payment mode, transfer
 * type, the employee's and the company's bank identifiers, and retention settings. It is a plain
 * record with public mutable fields, and the full constructor copies its twenty-four arguments in
 * order into the same-named fields.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEBankDetailStruct {
	public String objectidroot;
	public String oidemployee;
	public TimePeriodStruct period;
	public ModeOfPaymentEnum modeofpayment;
	public TypeOfBankTransferEnum typeofbanktransfer;
	/**
	 * This is a primitive int, so an empty struct reports 0 rather than no ranking.
	 */
	public int rankingnumber;
	public String bicCode;
	public String iban;
	public String bankCodeNumber;
	public String accountnumber;
	public String companyBicCode;
	public String companyIban;
	public String companyBankCodeNumber;
	public String companyAccountNumber;
	public boolean repetitionofname;
	public boolean forsalary;
	public boolean foranticipation;
	/**
	 * The three has-flags and the two retention fields below are independent. Nothing here ties
	 * them together, so any consistency between them rests with the code that fills the struct.
	 */
	public boolean hasRetentionAmount;
	public boolean hasRetentionPercentage;
	public boolean hasRetentionValueType;
	public String retention;
	public String oidValueTypeRetention;
	public boolean deductionfromnet;
	public boolean includedretroactiv;

	public RPCEEBankDetailStruct() {
	}

	/**
	 * Four strings for the employee account are followed by four for the company account in the
	 * same order, so the compiler will not catch a swapped block. Check the order bicCode, iban,
	 * bankCodeNumber, account number at each call.
	 */
	public RPCEEBankDetailStruct(String objectidroot, String oidemployee, TimePeriodStruct period, ModeOfPaymentEnum modeofpayment, TypeOfBankTransferEnum typeofbanktransfer, int rankingnumber, String bicCode, String iban, String bankCodeNumber, String accountnumber, String companyBicCode, String companyIban, String companyBankCodeNumber, String companyAccountNumber, boolean repetitionofname, boolean forsalary, boolean foranticipation, boolean hasRetentionAmount, boolean hasRetentionPercentage, boolean hasRetentionValueType, String retention, String oidValueTypeRetention, boolean deductionfromnet, boolean includedretroactiv) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.period = period;
		this.modeofpayment = modeofpayment;
		this.typeofbanktransfer = typeofbanktransfer;
		this.rankingnumber = rankingnumber;
		this.bicCode = bicCode;
		this.iban = iban;
		this.bankCodeNumber = bankCodeNumber;
		this.accountnumber = accountnumber;
		this.companyBicCode = companyBicCode;
		this.companyIban = companyIban;
		this.companyBankCodeNumber = companyBankCodeNumber;
		this.companyAccountNumber = companyAccountNumber;
		this.repetitionofname = repetitionofname;
		this.forsalary = forsalary;
		this.foranticipation = foranticipation;
		this.hasRetentionAmount = hasRetentionAmount;
		this.hasRetentionPercentage = hasRetentionPercentage;
		this.hasRetentionValueType = hasRetentionValueType;
		this.retention = retention;
		this.oidValueTypeRetention = oidValueTypeRetention;
		this.deductionfromnet = deductionfromnet;
		this.includedretroactiv = includedretroactiv;
	}
}
