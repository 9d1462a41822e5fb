package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import java.math.BigDecimal;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import java.util.List;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountNoteModel;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.taxcode.TaxCode;

public class PersonalAccount implements IPersonalAccount {

	private Currency mCurrency;

	private String[] mAnalysisCodes;

	private DeclarationType mDeclarationType;

	private RemittanceType mRemittanceType;

	private AccountingCompany mRelatedCompany;

	private ITermOfPayment mTermOfPaymentForBillOfExchange;

	private TaxCode mTaxCode;

	private NLAccountCompanySetting mAdjustmentAccount;

	private NLAccountCompanySetting mDiscountAccount;

	private NLAccountCompanySetting mDefaultAccount;

	private boolean mSplitPayment;

	private boolean mExcludeFromCentralizedPayment;

	private CostCentreBase mProfitCostCenter;

	private boolean mFactoring;

	private boolean mNegotiatedExchangeRate;

	private String mCode;

	private boolean mCheckIBAN;

	private boolean mIgnoreCheckPlafondUsedAmount;

	private Advisor mAdvisor;

	private CurrencyModel mAnalPresets;

	private PersonalAccountPlafond[] mPlafonds;

	private PersonalAccountBankAddress[] mBankAddresses;

	private short mToleranceForOverduePayments;

	private Object mTaxRegister;

	private String mImportApplication;

	private boolean mOneOffAccount;

	private RefusalReason mStopRefusalReason;

	private Object mCommentForStop;

	private boolean mWithhold;

	private ModeOfPayment mPaymentType;

	private ITermOfPayment mTermOfPayment;

	private ChargeAtTheExpenseOfType mExpenseArrangementType;

	private boolean mIsAnonymized;

	private String mOwnNumberAtPartner;

	private Object mContacts;

	private Object mDeviatingAddress;

	private String mShortAddress;

	private CustSupAddress mAddress;

	public CustSupAddress getAddress() {
		throw new UnsupportedOperationException("PersonalAccount.getAddress");
	}

	public boolean getIsParentAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getIsParentAccount");
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("PersonalAccount.getObjectid");
	}

	public void setAddress(CustSupAddress arg0) {
		mAddress = arg0;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("PersonalAccount.makeSaveable");
	}

	public void setShortAddress(String arg0) {
		mShortAddress = arg0;
	}

	public void setDeviatingAddress(Object arg0) {
		mDeviatingAddress = arg0;
	}

	public void setContacts(Object arg0) {
		mContacts = arg0;
	}

	public void setOwnNumberAtPartner(String arg0) {
		mOwnNumberAtPartner = arg0;
	}

	public boolean isCustomer() {
		throw new UnsupportedOperationException("PersonalAccount.isCustomer");
	}

	public void setIsAnonymized(boolean arg0) {
		mIsAnonymized = arg0;
	}

	public Object getAccountingCompanyOid() {
		throw new UnsupportedOperationException("PersonalAccount.getAccountingCompanyOid");
	}

	public static String getDomainKey() {
		throw new UnsupportedOperationException("PersonalAccount.getDomainKey");
	}

	public static Company getAccountingCompany() {
		throw new UnsupportedOperationException("PersonalAccount.getAccountingCompany");
	}

	public static String[] checkPersonalAccountOpenItemCodes(String[] arg0, boolean arg1, boolean arg2) {
		throw new UnsupportedOperationException("PersonalAccount.checkPersonalAccountOpenItemCodes");
	}

	public static boolean getNegotiatedExchangeRate() {
		throw new UnsupportedOperationException("PersonalAccount.getNegotiatedExchangeRate");
	}

	public static String getCode() {
		throw new UnsupportedOperationException("PersonalAccount.getCode");
	}

	public static boolean getOneOffAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getOneOffAccount");
	}

	public PersonalAccount getParentAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getParentAccount");
	}

	public boolean getStop() {
		throw new UnsupportedOperationException("PersonalAccount.getStop");
	}

	public String getShortAddress() {
		return mShortAddress;
	}

	public Object getValidPlafond(Date arg0) {
		throw new UnsupportedOperationException("PersonalAccount.getValidPlafond");
	}

	public String getPaymentDetailsCode() {
		throw new UnsupportedOperationException("PersonalAccount.getPaymentDetailsCode");
	}

	public ChargeAtTheExpenseOfType getExpenseArrangementType() {
		return mExpenseArrangementType;
	}

	public ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public String getOwnNumberAtPartner() {
		return mOwnNumberAtPartner;
	}

	public Object getDeviatingAddress() {
		return mDeviatingAddress;
	}

	public List<PersonalAccount> getChildAccounts() {
		throw new UnsupportedOperationException("PersonalAccount.getChildAccounts");
	}

	public ModeOfPayment getPaymentType() {
		return mPaymentType;
	}

	public boolean isSupplier() {
		throw new UnsupportedOperationException("PersonalAccount.isSupplier");
	}

	public IPersonalAccountBankAddress getBankAddress(ICurrency arg0) {
		throw new UnsupportedOperationException("PersonalAccount.getBankAddress");
	}

	public IPersonalAccountBankAddress getDefaultBankAddress() {
		throw new UnsupportedOperationException("PersonalAccount.getDefaultBankAddress");
	}

	public static ITermOfPayment getTermOfPaymentForBillOfExchange() {
		throw new UnsupportedOperationException("PersonalAccount.getTermOfPaymentForBillOfExchange");
	}

	public boolean getIsChildAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getIsChildAccount");
	}

	public boolean getWithhold() {
		return mWithhold;
	}

	public PersonalAccountAssociation[] getPersonalAccountAssociations() {
		throw new UnsupportedOperationException("PersonalAccount.getPersonalAccountAssociations");
	}

	public Object getContacts() {
		return mContacts;
	}

	public Object getAllBankAddresses() {
		throw new UnsupportedOperationException("PersonalAccount.getAllBankAddresses");
	}

	public void setCommentForStop(Object arg0) {
		mCommentForStop = arg0;
	}

	public void setStopRefusalReason(RefusalReason arg0) {
		mStopRefusalReason = arg0;
	}

	public boolean isNew() {
		throw new UnsupportedOperationException("PersonalAccount.isNew");
	}

	public void setOneOffAccount(boolean arg0) {
		mOneOffAccount = arg0;
	}

	public void setAddress(Object arg0) {
		mAddress = arg0;
	}

	public void setImportApplication(String arg0) {
		mImportApplication = arg0;
	}

	public Object getCurrentControlAccount(boolean arg0) {
		throw new UnsupportedOperationException("PersonalAccount.getCurrentControlAccount");
	}

	public void setTaxRegister(Object arg0) {
		mTaxRegister = arg0;
	}

	public void setToleranceForOverduePayments(short arg0) {
		mToleranceForOverduePayments = arg0;
	}

	public void setBankAddresses(PersonalAccountBankAddress[] arg0) {
		mBankAddresses = arg0;
	}

	public void setPlafonds(PersonalAccountPlafond[] arg0) {
		mPlafonds = arg0;
	}

	public CurrencyModel getAnalPresets() {
		return mAnalPresets;
	}

	public PersonalAccountContact getAdviseDefaultContact() {
		throw new UnsupportedOperationException("PersonalAccount.getAdviseDefaultContact");
	}

	public Advisor getAdvisor() {
		return mAdvisor;
	}

	public boolean isDateInPeriodFreeFromPayments(Date arg0) {
		throw new UnsupportedOperationException("PersonalAccount.isDateInPeriodFreeFromPayments");
	}

	public void setIgnoreCheckPlafondUsedAmount(boolean arg0) {
		mIgnoreCheckPlafondUsedAmount = arg0;
	}

	public void setCheckIBAN(boolean arg0) {
		mCheckIBAN = arg0;
	}

	public void setAdvisor(Advisor arg0) {
		mAdvisor = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setNegotiatedExchangeRate(boolean arg0) {
		mNegotiatedExchangeRate = arg0;
	}

	public void setWithhold(boolean arg0) {
		mWithhold = arg0;
	}

	public void setFactoring(boolean arg0) {
		mFactoring = arg0;
	}

	public void setProfitCostCenter(CostCentreBase arg0) {
		mProfitCostCenter = arg0;
	}

	public void setExcludeFromCentralizedPayment(boolean arg0) {
		mExcludeFromCentralizedPayment = arg0;
	}

	public void setSplitPayment(boolean arg0) {
		mSplitPayment = arg0;
	}

	public static Date getDueDate(ITermOfPayment arg0, Date arg1) {
		throw new UnsupportedOperationException("PersonalAccount.getDueDate");
	}

	public void getControlAccount(boolean arg0, Date arg1, FinancialYear arg2) {
		throw new UnsupportedOperationException("PersonalAccount.getControlAccount");
	}

	public void setNominalAccount(NLAccountCompanySetting arg0, boolean arg1, FinancialYear arg2, Date arg3, String arg4, String arg5) {
		throw new UnsupportedOperationException("PersonalAccount.setNominalAccount");
	}

	public void setDefaultAccount(NLAccountCompanySetting arg0) {
		mDefaultAccount = arg0;
	}

	public void setDiscountAccount(NLAccountCompanySetting arg0) {
		mDiscountAccount = arg0;
	}

	public void setAdjustmentAccount(NLAccountCompanySetting arg0) {
		mAdjustmentAccount = arg0;
	}

	public void setDownPaymentAccount(NLAccountCompanySetting arg0, FinancialYear arg1, Date arg2, String arg3, String arg4) {
		throw new UnsupportedOperationException("PersonalAccount.setDownPaymentAccount");
	}

	public void setTaxCode(TaxCode arg0) {
		mTaxCode = arg0;
	}

	public void setTermOfPayment(ITermOfPayment arg0) {
		mTermOfPayment = arg0;
	}

	public void setTermOfPaymentForBillOfExchange(ITermOfPayment arg0) {
		mTermOfPaymentForBillOfExchange = arg0;
	}

	public void setRelatedCompany(AccountingCompany arg0) {
		mRelatedCompany = arg0;
	}

	public static void removeEntry(NominalLedgerEntry arg0) {
		throw new UnsupportedOperationException("PersonalAccount.removeEntry");
	}

	public static void addEntry(NominalLedgerEntry arg0) {
		throw new UnsupportedOperationException("PersonalAccount.addEntry");
	}

	public Object[] getShippmentTypeForStatementOfAccount(Object arg0, boolean arg1) {
		throw new UnsupportedOperationException("PersonalAccount.getShippmentTypeForStatementOfAccount");
	}

	public void setPaymentType(ModeOfPayment arg0) {
		mPaymentType = arg0;
	}

	public void setRemittanceType(RemittanceType arg0) {
		mRemittanceType = arg0;
	}

	public void setExpenseArrangementType(ChargeAtTheExpenseOfType arg0) {
		mExpenseArrangementType = arg0;
	}

	public void setDeclarationType(DeclarationType arg0) {
		mDeclarationType = arg0;
	}

	public void setAnalysisCodes(String[] arg0) {
		mAnalysisCodes = arg0;
	}

	public void setAnalPresets(CurrencyModel arg0) {
		mAnalPresets = arg0;
	}

	public Object setNotes(PersonalAccountNote[] arg0) {
		throw new UnsupportedOperationException("PersonalAccount.setNotes");
	}

	public void setCurrency(Currency arg0) {
		mCurrency = arg0;
	}

	public Object setPeriodsFreeFromPayment(PeriodFreeFromPayment[] arg0) {
		throw new UnsupportedOperationException("PersonalAccount.setPeriodsFreeFromPayment");
	}

	public Object getCommentForStop() {
		return mCommentForStop;
	}

	public Object getStopRefusalReason() {
		throw new UnsupportedOperationException("PersonalAccount.getStopRefusalReason");
	}

	public Object getCurrentNominalAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getCurrentNominalAccount");
	}

	public Object getCurrentDownPaymentAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getCurrentDownPaymentAccount");
	}

	public Object getDefaultAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getDefaultAccount");
	}

	public Object getDiscountAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getDiscountAccount");
	}

	public Object getAdjustmentAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getAdjustmentAccount");
	}

	public String getTaxCode() {
		throw new UnsupportedOperationException("PersonalAccount.getTaxCode");
	}

	public Object getToleranceForOverduePayments() {
		throw new UnsupportedOperationException("PersonalAccount.getToleranceForOverduePayments");
	}

	public CurrencyModel getCurrency() {
		throw new UnsupportedOperationException("PersonalAccount.getCurrency");
	}

	public Object getTaxRegister() {
		return mTaxRegister;
	}

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		throw new UnsupportedOperationException("PersonalAccount.getAnalysisCodes");
	}

	public DeclarationType getDeclarationType() {
		return mDeclarationType;
	}

	public Object getCountryShortname() {
		throw new UnsupportedOperationException("PersonalAccount.getCountryShortname");
	}

	public String getCountryCode() {
		throw new UnsupportedOperationException("PersonalAccount.getCountryCode");
	}

	public Object getPaymentDetails() {
		throw new UnsupportedOperationException("PersonalAccount.getPaymentDetails");
	}

	public boolean getPeriodsFreeFromPayment() {
		throw new UnsupportedOperationException("PersonalAccount.getPeriodsFreeFromPayment");
	}

	public boolean getPlafonds() {
		throw new UnsupportedOperationException("PersonalAccount.getPlafonds");
	}

	public RemittanceType getRemittanceType() {
		return mRemittanceType;
	}

	public Object getCommentForWithhold() {
		throw new UnsupportedOperationException("PersonalAccount.getCommentForWithhold");
	}

	public List<PersonalAccountNoteModel> getNotes() {
		throw new UnsupportedOperationException("PersonalAccount.getNotes");
	}

	public Object getProfitCostCenter() {
		throw new UnsupportedOperationException("PersonalAccount.getProfitCostCenter");
	}

	public boolean getFactoring() {
		return mFactoring;
	}

	public Object getFactoringNote() {
		throw new UnsupportedOperationException("PersonalAccount.getFactoringNote");
	}

	public boolean getIsInCorpAccount() {
		throw new UnsupportedOperationException("PersonalAccount.getIsInCorpAccount");
	}

	public boolean getExcludeFromCentralizedPayment() {
		return mExcludeFromCentralizedPayment;
	}

	public Advisor getRelatedCompany() {
		throw new UnsupportedOperationException("PersonalAccount.getRelatedCompany");
	}

	public boolean isSplitPayment() {
		return mSplitPayment;
	}

	public String getNominalAccountCode() {
		throw new UnsupportedOperationException("PersonalAccount.getNominalAccountCode");
	}

	public String getNominalAccountShortname() {
		throw new UnsupportedOperationException("PersonalAccount.getNominalAccountShortname");
	}

	public Object getCurrentFinanceSetup() {
		throw new UnsupportedOperationException("PersonalAccount.getCurrentFinanceSetup");
	}

	public BigDecimal getBalanceOfCurrentBalance(ICurrency arg0, BalanceCurrencyTypeEnum arg1, FinancialYear arg2) {
		throw new UnsupportedOperationException("PersonalAccount.getBalanceOfCurrentBalance");
	}
}
