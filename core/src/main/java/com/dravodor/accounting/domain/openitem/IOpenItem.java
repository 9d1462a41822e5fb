/*
 * Adds getters to IOpenItemBase for reading an open item: its amounts and currency, bank and
 * personal accounts, addresses, payment status, discounts, dunning, tax settings and ESR data. It
 * declares no setters of its own.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import java.util.Date;

public interface IOpenItem extends com.dravodor.accounting.domain.openitembase.IOpenItemBase {

	com.dravodor.interfaces.ICurrency getEnteredCurrency();

	String getObjectid();

	IPersonalAccountBankAddress getPaymentBankAddress();

	boolean isPaymentReceipt();

	java.math.BigDecimal getOriginalAmount();

	/**
	 * The amount still open, as against the original amount.
	 */
	java.math.BigDecimal getOpenAmount();

	AllocationAmount[] getAllocationAmounts();

	String getAllocationNumber();

	BankAccount getBankAccount();

	PersonalAccountBankAddress getBankAddress();

	/**
	 * The payment status: its type, the account of transfer and transferred amount, and the
	 * allocations made while the status holds.
	 */
	OpenItemCurrentStatus getCurrentStatus();

	CustSupAddress getCustSupAddress();

	DeliveryAddress getDeliveryAddress();

	OpenItemDiscount getDiscount1();

	OpenItemDiscount getDiscount2();

	OpenItemDiscount getDiscount3();

	OpenItemDiscount[] getDiscounts();

	DocumentType getDocumentType();

	TaxCode getDownPaymentTaxCode();

	Date getDueDate();

	CustSupAddress getDunningAddress();

	DunningGrade getDunningGrade();

	/**
	 * The ESR slip data; its checkEsrNumber and checkMemberNumber methods test the check digits.
	 */
	EsrPayment getEsrPayment();

	CustSupAddress getOneOffAccountAddress();

	PersonalAccount getPersonalAccount();

	PersonalAccountEntry getPersonalAccountEntry();

	TaxCode getRemainderTaxCode();

	Representative getRepresentative();

	ServiceTypeAWV getServiceTypeAWV();

	/**
	 * The first of five tax rate getters; getTaxRate2 to getTaxRate5 follow.
	 */
	TaxRate getTaxRate();

	TaxRate getTaxRate2();

	TaxRate getTaxRate3();

	TaxRate getTaxRate4();

	TaxRate getTaxRate5();
}
