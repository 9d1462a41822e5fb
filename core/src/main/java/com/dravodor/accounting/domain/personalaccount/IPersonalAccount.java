package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import java.util.List;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountContactModel;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountNoteModel;

public interface IPersonalAccount {

	IPersonalAccountBankAddress[] getAllBankAddresses();

	ICustSupAddress getDeviatingAddress();

	boolean getStop();

	Object getCommentForStop();

	Object getStopRefusalReason();

	Object getCurrentNominalAccount();

	Object getCurrentDownPaymentAccount();

	Object getDefaultAccount();

	Object getDiscountAccount();

	Object getAdjustmentAccount();

	String getTaxCode();

	Object getTermOfPayment();

	Object getToleranceForOverduePayments();

	Advisor getAdvisor();

	CurrencyModel getCurrency();

	Object getTaxRegister();

	Object getPersonalAccountAssociations();

	Optional<List<Optional<String>>> getAnalysisCodes();

	ChargeAtTheExpenseOfType getExpenseArrangementType();

	DeclarationType getDeclarationType();

	Object getCountryShortname();

	String getCountryCode();

	String getPaymentDetailsCode();

	Object getPaymentDetails();

	boolean getPeriodsFreeFromPayment();

	boolean getPlafonds();

	RemittanceType getRemittanceType();

	boolean getWithhold();

	Object getCommentForWithhold();

	List<PersonalAccountContactModel> getContacts();

	List<PersonalAccountNoteModel> getNotes();

	Object getProfitCostCenter();

	Object getOwnNumberAtPartner();

	boolean getFactoring();

	Object getTermOfPaymentForBillOfExchange();

	Object getFactoringNote();

	boolean getIsChildAccount();

	boolean getIsInCorpAccount();

	boolean getExcludeFromCentralizedPayment();

	Advisor getRelatedCompany();

	boolean isSplitPayment();

	Object getAccountingCompanyOid();

	String getCode();

	String getShortAddress();

	boolean isCustomer();

	Object getAnalPresets();

	BigDecimal getNegotiatedExchangeRate();

	String getNominalAccountCode();

	String getNominalAccountShortname();

	ModeOfPayment getPaymentType();

	boolean getOneOffAccount();

	ICustSupAddress getAddress();

	Company getAccountingCompany();

	Object getCurrentFinanceSetup();

	BigDecimal getBalanceOfCurrentBalance(ICurrency arg0, BalanceCurrencyTypeEnum arg1, FinancialYear arg2);
}
