/*
 * Carries the full record of a personal account. It holds the short account with balance, customer
 * or supplier data, stop and withhold flags with comments and reasons, and the control,
 * down-payment, default, discount and adjustment accounts. It also holds tax code, terms of
 * payment, contacts, notes, bank addresses, payment-free periods, plafonds and an optional related
 * company.
 */
package com.dravodor.accounting.personalaccount;


public class PersonalAccountStruct {

	public boolean ignoreCheckPlafondUsedAmount;

	public boolean checkIBAN;

	public PersonalAccountShortWithBalanceStruct personalAccountShortWithBalance;

	/**
	 * Its discriminator picks the side: true for customer data, false for supplier data. A new
	 * union starts on the supplier side.
	 */
	public com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.PersonalAccountTypeUnion personalAccountType;

	public boolean stop;

	public String commentForStop;

	public com.dravodor.accounting.refusalreason.optRefusalReason stopRefusalReason;

	public optCustSupAddress deviatingAddress;

	public com.dravodor.accounting.nominalledger.NLAccountShortStruct controlAccount;

	public com.dravodor.accounting.nominalledger.optAccount hasDownPaymentAccount;

	public com.dravodor.accounting.nominalledger.optAccount hasDefaultAccount;

	public com.dravodor.accounting.nominalledger.optAccount hasDiscountAccount;

	public com.dravodor.accounting.nominalledger.optAccount hasAdjustmentAccount;

	public com.dravodor.accounting.taxcode.optTaxCode hasDefaultTaxCode;

	public com.dravodor.accounting.termsofpayment.optTermsOfPayment hasTermOfPayment;

	public com.dravodor.serverbase.query.ObjectStruct advisor;

	public short toleranceForOverduePayments;

	public com.dravodor.serverbase.query.ObjectStruct currency;

	public PersonalAccountAssociationShortStruct[] associations;

	public String[] analcodes;

	public String defaultAnalysisCode;

	public RemittanceTypeEnum remittanceType;

	public boolean withhold;

	/**
	 * The nested personalAccountShortWithBalance has its own isChildAccount field, and the two
	 * values are separate.
	 */
	public boolean isChildAccount;

	public boolean isInCorpAcc;

	public String commentForWithhold;

	public ContactStruct[] contacts;

	public NoteStruct[] notes;

	/**
	 * Each entry nests its bank in BankDataStruct and carries its own isDefault flag.
	 */
	public BankAddressStruct[] bankAddresses;

	public com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.optCostProfitCenter hasCostProfitCenter;

	public com.dravodor.accounting.termsofpayment.optTermsOfPayment hasTermOfPaymentForBillOfExchange;

	public String ownNumberAtPartner;

	public boolean excludeFromCentralizedPayment;

	public boolean splitPayment;

	public boolean factoring;

	public String factoringNote;

	public ExpenseArrangementTypeEnum expenseArrangementType;

	public DeclarationTypeEnum declarationType;

	public String countryShortname;

	public String countryCode;

	public String paymentDetails;

	public String paymentDetailsCode;

	/**
	 * Each period runs between two DayMonthStruct points and may carry its own terms of payment.
	 */
	public PeriodFreeFromPaymentStruct[] periodsFreeFromPayment;

	public com.dravodor.accounting.sequenceno.optSequenceNo hasTaxRegister;

	public PlafondStruct[] plafonds;

	public com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.optRelatedCompany hasRelatedCompany;

	public boolean createNewChildAccount;
}
