package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.company.CompanyShortModel;
import com.branerix.igf.fi.model.custsupaddress.CustSupAddressModel;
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

	private com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel mControlAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDefaultAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDiscountAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mAdjustmentAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDownPaymentControlAccount;

	private Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> mTaxCode;

	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPayment;

	private Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> mTaxRegister;




	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPaymentForBills;

	private List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> mGroupAccounts;

	private Optional<CostCentreBaseModel> mCostCenter;


	private boolean mChildAccount;


	private boolean mInGroupAccounts;


	private boolean mPostingBlock;

	private Optional<CompanyShortModel> mAffiliatedCompany;

	private List<TaxExemptionCertificateModel> mTaxExemptionCertificates;

	private List<PaymentHolidayModel> mPaymentHolidays;

	private boolean mSplitPayment;

	private boolean mExcludeFromCentralizedPayment;

	private Optional<String> mNumberAtPartner;

	private List<BankAddressModel> mBankAddresses;

	private List<PersonalAccountNoteModel> mNotes;

	private List<PersonalAccountContactModel> mContacts;

	private Optional<String> mPaymentDetailsCode;

	private Optional<String> mDetailsOfPayment;

	private Optional<String> mCountryCode;

	private Optional<String> mCountryShortName;

	private DeclarationType mDeclarationType;

	private ChargeAtTheExpenseOfType mChargeAtTheExpenseOf;

	private Optional<String> mFactoringCessionNote;

	private boolean mFactoring;

	private Optional<String> mNoteForWithhold;

	private boolean mWithhold;

	private RemittanceType mRemittanceType;

	private CurrencyModel mCurrency;

	private Optional<com.branerix.igf.ca.model.common.DaysModel> mDaysToleranceForOverdue;

	private boolean mCreateNewChildAccount;





	private Optional<ObjectIdentifierModel> mAccountingClerk;


	private Optional<CustSupAddressModel> mCorrespondenceAddress;

	private Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> mReasonForPostingBlock;

	private Optional<String> mNoteForPostingBlock;

	private List<String> mAnalysisCodes;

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

	public List<String> getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public Optional<String> getNoteForPostingBlock() {
		return mNoteForPostingBlock;
	}

	public Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> getReasonForPostingBlock() {
		return mReasonForPostingBlock;
	}

	public Optional<CustSupAddressModel> getCorrespondenceAddress() {
		return mCorrespondenceAddress;
	}


	public Optional<ObjectIdentifierModel> getAccountingClerk() {
		return mAccountingClerk;
	}




	public com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel getControlAccount() {
		return mControlAccount;
	}

	public void setControlAccount(com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel value) {
		mControlAccount = value;
	}

	public boolean isCreateNewChildAccount() {
		return mCreateNewChildAccount;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getDefaultAccount() {
		return mDefaultAccount;
	}

	public void setDefaultAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mDefaultAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getDiscountAccount() {
		return mDiscountAccount;
	}

	public void setDiscountAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mDiscountAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getAdjustmentAccount() {
		return mAdjustmentAccount;
	}

	public void setAdjustmentAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mAdjustmentAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getDownPaymentControlAccount() {
		return mDownPaymentControlAccount;
	}

	public void setDownPaymentControlAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mDownPaymentControlAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> getTaxCode() {
		return mTaxCode;
	}

	public void setTaxCode(Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> value) {
		mTaxCode = value;
	}

	public Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> getTermsOfPayment() {
		return mTermsOfPayment;
	}

	public void setTermsOfPayment(Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> value) {
		mTermsOfPayment = value;
	}

	public Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> getTaxRegister() {
		return mTaxRegister;
	}

	public void setTaxRegister(Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> value) {
		mTaxRegister = value;
	}

	public Optional<com.branerix.igf.ca.model.common.DaysModel> getDaysToleranceForOverdue() {
		return mDaysToleranceForOverdue;
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}







	public RemittanceType getRemittanceType() {
		return mRemittanceType;
	}

	public boolean isWithhold() {
		return mWithhold;
	}

	public Optional<String> getNoteForWithhold() {
		return mNoteForWithhold;
	}

	public boolean isFactoring() {
		return mFactoring;
	}

	public Optional<String> getFactoringCessionNote() {
		return mFactoringCessionNote;
	}

	public ChargeAtTheExpenseOfType getChargeAtTheExpenseOf() {
		return mChargeAtTheExpenseOf;
	}

	public DeclarationType getDeclarationType() {
		return mDeclarationType;
	}

	public Optional<String> getCountryShortName() {
		return mCountryShortName;
	}

	public Optional<String> getCountryCode() {
		return mCountryCode;
	}

	public Optional<String> getDetailsOfPayment() {
		return mDetailsOfPayment;
	}

	public Optional<String> getPaymentDetailsCode() {
		return mPaymentDetailsCode;
	}

	public Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> getTermsOfPaymentForBills() {
		return mTermsOfPaymentForBills;
	}

	public void setTermsOfPaymentForBills(Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> value) {
		mTermsOfPaymentForBills = value;
	}

	public List<PersonalAccountContactModel> getContacts() {
		return mContacts;
	}

	public List<PersonalAccountNoteModel> getNotes() {
		return mNotes;
	}

	public List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> getGroupAccounts() {
		return mGroupAccounts;
	}

	public void setGroupAccounts(List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> value) {
		mGroupAccounts = value;
	}

	public List<BankAddressModel> getBankAddresses() {
		return mBankAddresses;
	}

	public Optional<CostCentreBaseModel> getCostCenter() {
		return mCostCenter;
	}

	public void setCostCenter(Optional<CostCentreBaseModel> value) {
		mCostCenter = value;
	}

	public Optional<String> getNumberAtPartner() {
		return mNumberAtPartner;
	}

	public boolean isExcludeFromCentralizedPayment() {
		return mExcludeFromCentralizedPayment;
	}

	public boolean isSplitPayment() {
		return mSplitPayment;
	}

	public List<PaymentHolidayModel> getPaymentHolidays() {
		return mPaymentHolidays;
	}

	public List<TaxExemptionCertificateModel> getTaxExemptionCertificates() {
		return mTaxExemptionCertificates;
	}

	public Optional<CompanyShortModel> getAffiliatedCompany() {
		return mAffiliatedCompany;
	}

	public Optional<CustomerSpecificModel> getCustomerSpecificData() {
		return mCustomerSpecificData;
	}



	public boolean isPostingBlock() {
		return mPostingBlock;
	}

	public Optional<SupplierSpecificModel> getSupplierSpecificData() {
		return mSupplierSpecificData;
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

	public void setAffiliatedCompany(Optional<CompanyShortModel> arg0) {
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





	public void setPostingBlock(boolean arg0) {
		mPostingBlock = arg0;
	}

	public void setNoteForPostingBlock(Optional<String> arg0) {
		mNoteForPostingBlock = arg0;
	}

	public void setAnalysisCodes(List<String> arg0) {
		mAnalysisCodes = arg0;
	}

	public void setCountryShortName(Optional<String> arg0) {
		mCountryShortName = arg0;
	}

	public void setDetailsOfPayment(Optional<String> arg0) {
		mDetailsOfPayment = arg0;
	}

	public void setWithhold(boolean arg0) {
		mWithhold = arg0;
	}

	public void setNoteForWithhold(Optional<String> arg0) {
		mNoteForWithhold = arg0;
	}

	public void setNumberAtPartner(Optional<String> arg0) {
		mNumberAtPartner = arg0;
	}

	public void setFactoring(boolean arg0) {
		mFactoring = arg0;
	}

	public void setFactoringCessionNote(Optional<String> arg0) {
		mFactoringCessionNote = arg0;
	}


	public void setInGroupAccounts(boolean arg0) {
		mInGroupAccounts = arg0;
	}

	public void setExcludeFromCentralizedPayment(boolean arg0) {
		mExcludeFromCentralizedPayment = arg0;
	}

	/** the short address of a one-off account; null for none */

	public void setCreateNewChildAccount(boolean arg0) {
		mCreateNewChildAccount = arg0;
	}

	public void setChildAccount(boolean arg0) {
		mChildAccount = arg0;
	}

	public void setReasonForPostingBlock(Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> arg0) {
		mReasonForPostingBlock = arg0;
	}

	public void setDaysToleranceForOverdue(Optional<com.branerix.igf.ca.model.common.DaysModel> arg0) {
		mDaysToleranceForOverdue = arg0;
	}

	public void setAccountingClerk(Optional<ObjectIdentifierModel> arg0) {
		mAccountingClerk = arg0;
	}


	public void setContacts(List<PersonalAccountContactModel> arg0) {
		mContacts = arg0;
	}

	public void setNotes(List<PersonalAccountNoteModel> arg0) {
		mNotes = arg0;
	}

	public void setPaymentHolidays(List<PaymentHolidayModel> arg0) {
		mPaymentHolidays = arg0;
	}

	public void setTaxExemptionCertificates(List<TaxExemptionCertificateModel> arg0) {
		mTaxExemptionCertificates = arg0;
	}

	public void setCorrespondenceAddress(Optional<CustSupAddressModel> arg0) {
		mCorrespondenceAddress = arg0;
	}
}
