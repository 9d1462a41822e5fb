/*
 * Carries one payment or deduction of an employee for a value type in the personnel cost report:
 * twelve month flags, mode and amount, recipient, payment mode, transfer type, the employee and
 * company bank identifiers, and a transfer reason. It is a plain record with public mutable
 * fields, and the full constructor takes thirty arguments and copies each into the same-named
 * field.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEPaymentDeductionVLStruct {
	public String objectidroot;
	public String oidemployee;
	public String oidvaluetype;
	public TimePeriodStruct period;
	/**
	 * There is one flag per calendar month, January to December. After the empty constructor all
	 * twelve are false, and nothing checks that any of them is set.
	 */
	public boolean january;
	public boolean february;
	public boolean march;
	public boolean april;
	public boolean may;
	public boolean june;
	public boolean july;
	public boolean august;
	public boolean september;
	public boolean october;
	public boolean november;
	public boolean december;
	public String modetype;
	/**
	 * The amount is kept as a string, so its number format and sign are up to the code that fills
	 * the struct.
	 */
	public String amount;
	public String recipientName;
	public ModeOfPaymentEnum modeOfpayment;
	public TypeOfBankTransferEnum typeOfBankTransfer;
	public String bicCode;
	public String iban;
	public String bankCodeNumber;
	public String accountNumber;
	public String companyBicCode;
	public String companyIban;
	public String companyBankCodeNumber;
	public String companyAccountNumber;
	public String reasonOfTransfer;

	public RPCEEPaymentDeductionVLStruct() {
	}

	/**
	 * Twelve adjacent booleans make a shifted month easy to miss at a call site. For example,
	 * passing true only in the sixth boolean position sets june, not july.
	 */
	public RPCEEPaymentDeductionVLStruct(String objectidroot, String oidemployee, String oidvaluetype, TimePeriodStruct period, boolean january, boolean february, boolean march, boolean april, boolean may, boolean june, boolean july, boolean august, boolean september, boolean october, boolean november, boolean december, String modetype, String amount, String recipientName, ModeOfPaymentEnum modeOfpayment, TypeOfBankTransferEnum typeOfBankTransfer, String bicCode, String iban, String bankCodeNumber, String accountNumber, String companyBicCode, String companyIban, String companyBankCodeNumber, String companyAccountNumber, String reasonOfTransfer) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.oidvaluetype = oidvaluetype;
		this.period = period;
		this.january = january;
		this.february = february;
		this.march = march;
		this.april = april;
		this.may = may;
		this.june = june;
		this.july = july;
		this.august = august;
		this.september = september;
		this.october = october;
		this.november = november;
		this.december = december;
		this.modetype = modetype;
		this.amount = amount;
		this.recipientName = recipientName;
		this.modeOfpayment = modeOfpayment;
		this.typeOfBankTransfer = typeOfBankTransfer;
		this.bicCode = bicCode;
		this.iban = iban;
		this.bankCodeNumber = bankCodeNumber;
		this.accountNumber = accountNumber;
		this.companyBicCode = companyBicCode;
		this.companyIban = companyIban;
		this.companyBankCodeNumber = companyBankCodeNumber;
		this.companyAccountNumber = companyAccountNumber;
		this.reasonOfTransfer = reasonOfTransfer;
	}
}
