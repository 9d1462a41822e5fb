package com.dravodor.accounting.personalaccount;


public class PersonalAccountStruct {

	public boolean ignoreCheckPlafondUsedAmount;

	public boolean checkIBAN;

	public PersonalAccountShortWithBalanceStruct personalAccountShortWithBalance;

	public PersonalAccountTypeEnum personalAccountType;

	public boolean stop;

	public Object commentForStop;

	public Object stopRefusalReason;

	public Object deviatingAddress;

	public Object controlAccount;

	public Object hasDownPaymentAccount;

	public Object hasDefaultAccount;

	public Object hasDiscountAccount;

	public Object hasAdjustmentAccount;

	public Object hasDefaultTaxCode;

	public Object hasTermOfPayment;

	public Object advisor;

	public Advisor toleranceForOverduePayments;

	public Object currency;

	public Object associations;

	public Object analcodes;

	public String defaultAnalysisCode;

	public RemittanceTypeEnum remittanceType;

	public boolean withhold;

	public Object isChildAccount;

	public boolean isInCorpAcc;

	public Object commentForWithhold;

	public Object contacts;

	public Object notes;

	public Object bankAddresses;

	public Object hasCostProfitCenter;

	public Object hasTermOfPaymentForBillOfExchange;

	public Object ownNumberAtPartner;

	public boolean excludeFromCentralizedPayment;

	public boolean splitPayment;

	public boolean factoring;

	public Object factoringNote;

	public ExpenseArrangementTypeEnum expenseArrangementType;

	public DeclarationTypeEnum declarationType;

	public Object countryShortname;

	public Object countryCode;

	public Object paymentDetails;

	public Object paymentDetailsCode;

	public Object periodsFreeFromPayment;

	public Object hasTaxRegister;

	public Object plafonds;

	public Object hasRelatedCompany;

	public boolean createNewChildAccount;
}
