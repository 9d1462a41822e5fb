package com.dravodor.accounting.personalaccount;


public class PersonalAccountStruct {

	public boolean ignoreCheckPlafondUsedAmount;

	public boolean checkIBAN;

	public PersonalAccountShortWithBalanceStruct personalAccountShortWithBalance;

	public com.dravodor.accounting.personalaccount.PersonalAccountStructPackage.PersonalAccountTypeUnion personalAccountType;

	public boolean stop;

	public String commentForStop;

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

	public short toleranceForOverduePayments;

	public com.dravodor.serverbase.query.ObjectStruct currency;

	public Object associations;

	public String analcodes;

	public String defaultAnalysisCode;

	public RemittanceTypeEnum remittanceType;

	public boolean withhold;

	public Object isChildAccount;

	public boolean isInCorpAcc;

	public String commentForWithhold;

	public Object contacts;

	public Object notes;

	public Object bankAddresses;

	public Object hasCostProfitCenter;

	public Object hasTermOfPaymentForBillOfExchange;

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

	public Object periodsFreeFromPayment;

	public Object hasTaxRegister;

	public Object plafonds;

	public Object hasRelatedCompany;

	public boolean createNewChildAccount;
}
