/*
 * Read-only view of a personal account for the mappers, shared by customers and suppliers;
 * ICustomer and ISupplier extend it with their own getters. It covers identity and company,
 * addresses and bank addresses, stops and withholds, the nominal ledger accounts, tax, terms of
 * payment, currency, child collections such as contacts, notes, plafonds and payment holidays, and
 * the balance queries. PersonalAccount implements it, looking most referenced objects up by object
 * id on first access.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.sequenceno.ISequenceNo;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;

/** A personal account (customer or supplier) as the mappers read it. */
public interface IPersonalAccount {

	String getObjectid();
	int getVersion();
	String getCode();
	String getShortAddress();
	/**
	 * Tells which of the two sub-views applies; PersonalAccount answers it from its runtime class,
	 * not from a stored flag.
	 */
	boolean isCustomer();
	String getAccountingCompanyOid();
	AccountingCompany getAccountingCompany();
	ICustSupAddress getAddress();
	ICustSupAddress getDeviatingAddress();
	/**
	 * All bank addresses of the account, with no filtering on validity or currency.
	 */
	IPersonalAccountBankAddress[] getAllBankAddresses();
	boolean getStop();
	String getCommentForStop();
	RefusalReason getStopRefusalReason();
	NLAccountCompanySetting getCurrentNominalAccount();
	/**
	 * Debit and credit as a BalanceSum for the currency, currency type and financial year;
	 * getBalanceOfCurrentBalance returns just the amount of that sum.
	 */
	com.dravodor.framework.domain.balance.BalanceSum getCurrentBalance(com.dravodor.interfaces.ICurrency currency,
			com.dravodor.framework.balance.BalanceCurrencyTypeEnum type, com.dravodor.accounting.domain.financialyear.FinancialYear financialYear);
	NLAccountCompanySetting getCurrentDownPaymentAccount();
	NLAccountCompanySetting getDefaultAccount();
	NLAccountCompanySetting getDiscountAccount();
	NLAccountCompanySetting getAdjustmentAccount();
	String getNominalAccountCode();
	String getNominalAccountShortname();
	TaxCode getTaxCode();
	ITermOfPayment getTermOfPayment();
	ITermOfPayment getTermOfPaymentForBillOfExchange();
	short getToleranceForOverduePayments();
	Advisor getAdvisor();
	Currency getCurrency();
	ISequenceNo getTaxRegister();
	PersonalAccountAssociation[] getPersonalAccountAssociations();
	String[] getAnalysisCodes();
	String[] getAnalPresets();
	ChargeAtTheExpenseOfType getExpenseArrangementType();
	DeclarationType getDeclarationType();
	String getCountryShortname();
	String getCountryCode();
	String getPaymentDetailsCode();
	String getPaymentDetails();
	PeriodFreeFromPayment[] getPeriodsFreeFromPayment();
	PersonalAccountPlafond[] getPlafonds();
	RemittanceType getRemittanceType();
	ModeOfPayment getPaymentType();
	boolean getWithhold();
	String getCommentForWithhold();
	PersonalAccountContact[] getContacts();
	PersonalAccountNote[] getNotes();
	CostCentreBase getProfitCostCenter();
	String getOwnNumberAtPartner();
	boolean getFactoring();
	String getFactoringNote();
	/**
	 * PersonalAccount derives the first from a stored parent id and the second from whether the
	 * association list is non-empty.
	 */
	boolean getIsChildAccount();
	boolean getIsInCorpAccount();
	boolean getExcludeFromCentralizedPayment();
	AccountingCompany getRelatedCompany();
	boolean isSplitPayment();
	boolean getNegotiatedExchangeRate();
	boolean getOneOffAccount();
	FinanceSetup getCurrentFinanceSetup();
	BigDecimal getBalanceOfCurrentBalance(ICurrency currency, BalanceCurrencyTypeEnum type, FinancialYear financialYear);
}
