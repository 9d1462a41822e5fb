package com.branerix.igf.fi.model.personalaccount;

import com.dravodor.accounting.domain.personalaccount.ChargeAtTheExpenseOfType;
import com.branerix.igf.co.model.costcentrebase.CostCentreBaseModel;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.domain.personalaccount.DeclarationType;
import java.util.List;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;

public class PersonalAccountModel extends PersonalAccountShortWithBalanceModel {

	private Object mChildAccount;

	private ObjectIdentifierModel mObjectIdentifier;

	private boolean mInGroupAccounts;

	private boolean mSubAccount;

	private boolean mPostingBlock;

	private Object mAffiliatedCompany;

	private List<BankAddressModel> mTaxExemptionCertificates;

	private List<BankAddressModel> mPaymentHolidays;

	private boolean mSplitPayment;

	private boolean mExcludeFromCentralizedPayment;

	private Optional<Object> mNumberAtPartner;

	private List<BankAddressModel> mBankAddresses;

	private List<PersonalAccountNoteModel> mNotes;

	private List<PersonalAccountContactModel> mContacts;

	private Optional<String> mPaymentDetailsCode;

	private Optional<Object> mDetailsOfPayment;

	private Optional<String> mCountryCode;

	private Optional<Object> mCountryShortName;

	private DeclarationType mDeclarationType;

	private ChargeAtTheExpenseOfType mChargeAtTheExpenseOf;

	private Optional<Object> mFactoringCessionNote;

	private boolean mFactoring;

	private Optional<Object> mNoteForWithhold;

	private boolean mWithhold;

	private RemittanceType mRemittanceType;

	private CurrencyModel mCurrency;

	private Optional<Object> mDaysToleranceForOverdue;

	private boolean mCreateNewChildAccount;

	private Object mCustSupAddress;

	private String mShortAddress;

	private boolean mOneOff;

	private String mCode;

	private Optional<Object> mAccountingClerk;

	private boolean mCustomer;

	private Optional<Object> mCorrespondenceAddress;

	private Object mReasonForPostingBlock;

	private Optional<Object> mNoteForPostingBlock;

	private List<Object> mAnalysisCodes;

	private boolean mCheckIBAN;

	private boolean mIgnoreCheckPlafondUsedAmount;

	private Optional<SupplierSpecificModel> mSupplierSpecificData;

	private Optional<CustomerSpecificModel> mCustomerSpecificData;

	public void setCustomerSpecificData(Optional<CustomerSpecificModel> arg0) {
		mCustomerSpecificData = arg0;
	}

	public void setSupplierSpecificData(Optional<SupplierSpecificModel> arg0) {
		mSupplierSpecificData = arg0;
	}

	public void setIgnoreCheckPlafondUsedAmount(boolean arg0) {
		mIgnoreCheckPlafondUsedAmount = arg0;
	}

	public void setCheckIBAN(boolean arg0) {
		mCheckIBAN = arg0;
	}

	public boolean isIgnoreCheckPlafondUsedAmount() {
		return mIgnoreCheckPlafondUsedAmount;
	}

	public boolean isCheckIBAN() {
		return mCheckIBAN;
	}

	public List<Object> getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public Optional<Object> getNoteForPostingBlock() {
		return mNoteForPostingBlock;
	}

	public Object getReasonForPostingBlock() {
		return mReasonForPostingBlock;
	}

	public Optional<Object> getCorrespondenceAddress() {
		return mCorrespondenceAddress;
	}

	public boolean isCustomer() {
		return mCustomer;
	}

	public Optional<Object> getAccountingClerk() {
		return mAccountingClerk;
	}

	public String getCode() {
		return mCode;
	}

	public boolean isOneOff() {
		return mOneOff;
	}

	public String getShortAddress() {
		return mShortAddress;
	}

	public Object getCustSupAddress() {
		return mCustSupAddress;
	}

	public NLAccountCompanySetting getControlAccount() {
		throw new UnsupportedOperationException("PersonalAccountModel.getControlAccount");
	}

	public boolean isCreateNewChildAccount() {
		return mCreateNewChildAccount;
	}

	public Object getDefaultAccount() {
		throw new UnsupportedOperationException("PersonalAccountModel.getDefaultAccount");
	}

	public Object getDiscountAccount() {
		throw new UnsupportedOperationException("PersonalAccountModel.getDiscountAccount");
	}

	public Object getAdjustmentAccount() {
		throw new UnsupportedOperationException("PersonalAccountModel.getAdjustmentAccount");
	}

	public Object getDownPaymentControlAccount() {
		throw new UnsupportedOperationException("PersonalAccountModel.getDownPaymentControlAccount");
	}

	public String getTaxCode() {
		throw new UnsupportedOperationException("PersonalAccountModel.getTaxCode");
	}

	public Object getTermsOfPayment() {
		throw new UnsupportedOperationException("PersonalAccountModel.getTermsOfPayment");
	}

	public Object getTaxRegister() {
		throw new UnsupportedOperationException("PersonalAccountModel.getTaxRegister");
	}

	public Optional<Object> getDaysToleranceForOverdue() {
		return mDaysToleranceForOverdue;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public boolean isNegotiatedExchangeRate() {
		throw new UnsupportedOperationException("PersonalAccountModel.isNegotiatedExchangeRate");
	}

	public CurrencyModel getAnalysisCodesForOpenItems() {
		throw new UnsupportedOperationException("PersonalAccountModel.getAnalysisCodesForOpenItems");
	}

	public ModeOfPayment getModeOfPayment() {
		throw new UnsupportedOperationException("PersonalAccountModel.getModeOfPayment");
	}

	public RemittanceType getRemittanceType() {
		return mRemittanceType;
	}

	public boolean isWithhold() {
		return mWithhold;
	}

	public Optional<Object> getNoteForWithhold() {
		return mNoteForWithhold;
	}

	public boolean isFactoring() {
		return mFactoring;
	}

	public Optional<Object> getFactoringCessionNote() {
		return mFactoringCessionNote;
	}

	public ChargeAtTheExpenseOfType getChargeAtTheExpenseOf() {
		return mChargeAtTheExpenseOf;
	}

	public DeclarationType getDeclarationType() {
		return mDeclarationType;
	}

	public Optional<Object> getCountryShortName() {
		return mCountryShortName;
	}

	public Optional<String> getCountryCode() {
		return mCountryCode;
	}

	public Optional<Object> getDetailsOfPayment() {
		return mDetailsOfPayment;
	}

	public Optional<String> getPaymentDetailsCode() {
		return mPaymentDetailsCode;
	}

	public Object getTermsOfPaymentForBills() {
		throw new UnsupportedOperationException("PersonalAccountModel.getTermsOfPaymentForBills");
	}

	public List<PersonalAccountContactModel> getContacts() {
		return mContacts;
	}

	public List<PersonalAccountNoteModel> getNotes() {
		return mNotes;
	}

	public Object getGroupAccounts() {
		throw new UnsupportedOperationException("PersonalAccountModel.getGroupAccounts");
	}

	public List<BankAddressModel> getBankAddresses() {
		return mBankAddresses;
	}

	public Optional<CostCentreBaseModel> getCostCenter() {
		throw new UnsupportedOperationException("PersonalAccountModel.getCostCenter");
	}

	public Optional<Object> getNumberAtPartner() {
		return mNumberAtPartner;
	}

	public boolean isExcludeFromCentralizedPayment() {
		return mExcludeFromCentralizedPayment;
	}

	public boolean isSplitPayment() {
		return mSplitPayment;
	}

	public List<BankAddressModel> getPaymentHolidays() {
		return mPaymentHolidays;
	}

	public List<BankAddressModel> getTaxExemptionCertificates() {
		return mTaxExemptionCertificates;
	}

	public Object getAffiliatedCompany() {
		return mAffiliatedCompany;
	}

	public Optional<CustomerSpecificModel> getCustomerSpecificData() {
		return mCustomerSpecificData;
	}

	public boolean isShipmentBlock() {
		throw new UnsupportedOperationException("PersonalAccountModel.isShipmentBlock");
	}

	public boolean isPostingBlock() {
		return mPostingBlock;
	}

	public Optional<SupplierSpecificModel> getSupplierSpecificData() {
		return mSupplierSpecificData;
	}

	public boolean isSubAccount() {
		return mSubAccount;
	}

	public boolean isInGroupAccounts() {
		return mInGroupAccounts;
	}

	public void setChargeAtTheExpenseOf(ChargeAtTheExpenseOfType arg0) {
		mChargeAtTheExpenseOf = arg0;
	}

	public void setDeclarationType(DeclarationType arg0) {
		mDeclarationType = arg0;
	}

	public void setRemittanceType(RemittanceType arg0) {
		mRemittanceType = arg0;
	}

	public void setAffiliatedCompany(Object arg0) {
		mAffiliatedCompany = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setCountryCode(Optional<String> arg0) {
		mCountryCode = arg0;
	}

	public void setPaymentDetailsCode(Optional<String> arg0) {
		mPaymentDetailsCode = arg0;
	}

	public void setBankAddresses(List<BankAddressModel> arg0) {
		mBankAddresses = arg0;
	}

	public void setSplitPayment(boolean arg0) {
		mSplitPayment = arg0;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setCustomer(boolean arg0) {
		mCustomer = arg0;
	}

	public void setOneOff(boolean arg0) {
		mOneOff = arg0;
	}

	public void setPostingBlock(boolean arg0) {
		mPostingBlock = arg0;
	}

	public void setNoteForPostingBlock(Optional<Object> arg0) {
		mNoteForPostingBlock = arg0;
	}

	public void setAnalysisCodes(List<Object> arg0) {
		mAnalysisCodes = arg0;
	}

	public void setCountryShortName(Optional<Object> arg0) {
		mCountryShortName = arg0;
	}

	public void setDetailsOfPayment(Optional<Object> arg0) {
		mDetailsOfPayment = arg0;
	}

	public void setWithhold(boolean arg0) {
		mWithhold = arg0;
	}

	public void setNoteForWithhold(Optional<Object> arg0) {
		mNoteForWithhold = arg0;
	}

	public void setNumberAtPartner(Optional<Object> arg0) {
		mNumberAtPartner = arg0;
	}

	public void setFactoring(boolean arg0) {
		mFactoring = arg0;
	}

	public void setFactoringCessionNote(Optional<Object> arg0) {
		mFactoringCessionNote = arg0;
	}

	public void setSubAccount(boolean arg0) {
		mSubAccount = arg0;
	}

	public void setInGroupAccounts(boolean arg0) {
		mInGroupAccounts = arg0;
	}

	public void setExcludeFromCentralizedPayment(boolean arg0) {
		mExcludeFromCentralizedPayment = arg0;
	}

	public void setShortAddress(String arg0) {
		mShortAddress = arg0;
	}

	public void setCreateNewChildAccount(boolean arg0) {
		mCreateNewChildAccount = arg0;
	}

	public void setChildAccount(Object arg0) {
		mChildAccount = arg0;
	}

	public void setReasonForPostingBlock(Object arg0) {
		mReasonForPostingBlock = arg0;
	}

	public void setDaysToleranceForOverdue(Optional<Object> arg0) {
		mDaysToleranceForOverdue = arg0;
	}

	public void setAccountingClerk(Optional<Object> arg0) {
		mAccountingClerk = arg0;
	}

	public Object setCustSupAddress(Object arg0) {
		throw new UnsupportedOperationException("PersonalAccountModel.setCustSupAddress");
	}

	public void setContacts(List<PersonalAccountContactModel> arg0) {
		mContacts = arg0;
	}

	public void setNotes(List<PersonalAccountNoteModel> arg0) {
		mNotes = arg0;
	}

	public void setPaymentHolidays(List<BankAddressModel> arg0) {
		mPaymentHolidays = arg0;
	}

	public void setTaxExemptionCertificates(List<BankAddressModel> arg0) {
		mTaxExemptionCertificates = arg0;
	}

	public void setCorrespondenceAddress(Optional<Object> arg0) {
		mCorrespondenceAddress = arg0;
	}
}
