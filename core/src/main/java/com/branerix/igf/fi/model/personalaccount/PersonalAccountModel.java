/*
 * Extends the short account view with a balance into the full set of account details: linked
 * ledger accounts, tax and payment terms, blocking, withholding and factoring flags, addresses,
 * contacts, notes and customer- or supplier-specific data. It holds state only. Every method is a
 * plain getter or setter that reads or writes one field, with no checks, copies or defaults.
 * Optional-typed fields mark details an account may lack but start as null, not empty, and
 * primitive flags start false. Code, identity and balance live in the parent classes, so a
 * complete account needs their setters called too.
 */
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

	/**
	 * Unlike the other ledger links below, this one is not wrapped in Optional. It is null until
	 * setControlAccount runs.
	 */
	private com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel mControlAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDefaultAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDiscountAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mAdjustmentAccount;

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mDownPaymentControlAccount;

	private Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> mTaxCode;

	/**
	 * Kept apart from mTermsOfPaymentForBills. The two share a type but are set and read
	 * independently, and neither falls back to the other.
	 */
	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPayment;

	private Optional<com.branerix.igf.fi.model.sequenceno.SequenceNoShortModel> mTaxRegister;




	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPaymentForBills;

	/**
	 * Holds the group associations, while mInGroupAccounts is a separate flag. Neither is derived
	 * from the other.
	 */
	private List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> mGroupAccounts;

	private Optional<CostCentreBaseModel> mCostCenter;


	/**
	 * Both child-account flags, this one and mCreateNewChildAccount, are plain booleans that start
	 * false and are set independently.
	 */
	private boolean mChildAccount;


	private boolean mInGroupAccounts;


	/**
	 * A posting block is spread over three fields: this flag, mReasonForPostingBlock and
	 * mNoteForPostingBlock. Nothing here ties them together.
	 */
	private boolean mPostingBlock;

	private Optional<CompanyShortModel> mAffiliatedCompany;

	/**
	 * The list fields start as null, not as empty lists, until their setters run. Each setter
	 * keeps the given list reference.
	 */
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

	/**
	 * The enum fields mDeclarationType, mChargeAtTheExpenseOf and mRemittanceType are not wrapped
	 * in Optional, so an unset one reads as plain null.
	 */
	private DeclarationType mDeclarationType;

	private ChargeAtTheExpenseOfType mChargeAtTheExpenseOf;

	/**
	 * The cession note and the factoring flag are stored separately, so a note may be present
	 * while the flag is false, and the reverse.
	 */
	private Optional<String> mFactoringCessionNote;

	private boolean mFactoring;

	/**
	 * The same split as factoring: the withhold note and flag are set through separate setters and
	 * are not checked against each other.
	 */
	private Optional<String> mNoteForWithhold;

	private boolean mWithhold;

	private RemittanceType mRemittanceType;

	/**
	 * Separate from the inherited currency of the balance. Setting one leaves the other unchanged.
	 */
	private CurrencyModel mCurrency;

	/**
	 * Optional, so an account may carry no tolerance. When absent the field reads as null until
	 * setDaysToleranceForOverdue is called.
	 */
	private Optional<com.branerix.igf.ca.model.common.DaysModel> mDaysToleranceForOverdue;

	private boolean mCreateNewChildAccount;





	/**
	 * Held as an ObjectIdentifierModel, while PersonalAccountFilterModel keeps the clerk as an
	 * Optional oid string.
	 */
	private Optional<ObjectIdentifierModel> mAccountingClerk;


	/**
	 * A full address model, while the filter model's field of the same name is a boolean.
	 */
	private Optional<CustSupAddressModel> mCorrespondenceAddress;

	private Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> mReasonForPostingBlock;

	private Optional<String> mNoteForPostingBlock;

	/**
	 * Plain strings here, unlike the filter model's list of Optional strings, so an empty slot
	 * cannot be marked by an empty Optional.
	 */
	private List<String> mAnalysisCodes;

	/**
	 * Both check flags start false and are changed only through their setters.
	 */
	private boolean mCheckIBAN;

	private boolean mIgnoreCheckPlafondUsedAmount;

	/**
	 * The supplier-specific and customer-specific data are held side by side. Nothing here makes
	 * them exclusive, so both may be set at once.
	 */
	private Optional<SupplierSpecificModel> mSupplierSpecificData;

	private Optional<CustomerSpecificModel> mCustomerSpecificData;

	public void setCustomerSpecificData(Optional<CustomerSpecificModel> customerSpecificData) {
		mCustomerSpecificData = customerSpecificData;
	}

	public void setSupplierSpecificData(Optional<SupplierSpecificModel> supplierSpecificData) {
		mSupplierSpecificData = supplierSpecificData;
	}

	public void setIgnoreCheckPlafondUsedAmount(boolean ignoreCheckPlafondUsedAmount) {
		mIgnoreCheckPlafondUsedAmount = ignoreCheckPlafondUsedAmount;
	}

	public void setCheckIBAN(boolean checkIBAN) {
		mCheckIBAN = checkIBAN;
	}

	public boolean isIgnoreCheckPlafondUsedAmount() {
		return mIgnoreCheckPlafondUsedAmount;
	}

	public boolean isCheckIBAN() {
		return mCheckIBAN;
	}

	/**
	 * Returns the stored list reference, so changes made by a caller also change this model.
	 */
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




	/**
	 * Returns null if setControlAccount was never called, since there is no Optional to fall back
	 * on.
	 */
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

	/**
	 * This account's own currency, not the currency the inherited balance is expressed in.
	 */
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

	/**
	 * Contacts, notes and the other list getters hand back the stored list itself, not a copy.
	 */
	public List<PersonalAccountContactModel> getContacts() {
		return mContacts;
	}

	public List<PersonalAccountNoteModel> getNotes() {
		return mNotes;
	}

	/**
	 * Returns the association list as stored. It can be non-empty while isInGroupAccounts is
	 * false.
	 */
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



	/**
	 * Reports only the flag. The reason and note for the block are read through their own getters.
	 */
	public boolean isPostingBlock() {
		return mPostingBlock;
	}

	public Optional<SupplierSpecificModel> getSupplierSpecificData() {
		return mSupplierSpecificData;
	}


	/**
	 * Returns the flag as set, with no look at mGroupAccounts.
	 */
	public boolean isInGroupAccounts() {
		return mInGroupAccounts;
	}

	public void setChargeAtTheExpenseOf(ChargeAtTheExpenseOfType chargeAtTheExpenseOf) {
		mChargeAtTheExpenseOf = chargeAtTheExpenseOf;
	}

	public void setDeclarationType(DeclarationType declarationType) {
		mDeclarationType = declarationType;
	}

	public void setRemittanceType(RemittanceType remittanceType) {
		mRemittanceType = remittanceType;
	}

	public void setAffiliatedCompany(Optional<CompanyShortModel> affiliatedCompany) {
		mAffiliatedCompany = affiliatedCompany;
	}

	/**
	 * Sets only the account currency. The balance currency is set through the inherited
	 * setCurrencyOfBalance.
	 */
	public void setCurrency(CurrencyModel currency) {
		mCurrency = currency;
	}

	public void setCountryCode(Optional<String> countryCode) {
		mCountryCode = countryCode;
	}

	public void setPaymentDetailsCode(Optional<String> paymentDetailsCode) {
		mPaymentDetailsCode = paymentDetailsCode;
	}

	/**
	 * Stores the given list reference as is. Passing null leaves getBankAddresses returning null.
	 */
	public void setBankAddresses(List<BankAddressModel> bankAddresses) {
		mBankAddresses = bankAddresses;
	}

	public void setSplitPayment(boolean splitPayment) {
		mSplitPayment = splitPayment;
	}





	/**
	 * Changes only the flag. A reason or note set earlier stays in place when the block is
	 * cleared.
	 */
	public void setPostingBlock(boolean postingBlock) {
		mPostingBlock = postingBlock;
	}

	public void setNoteForPostingBlock(Optional<String> noteForPostingBlock) {
		mNoteForPostingBlock = noteForPostingBlock;
	}

	public void setAnalysisCodes(List<String> analysisCodes) {
		mAnalysisCodes = analysisCodes;
	}

	public void setCountryShortName(Optional<String> countryShortName) {
		mCountryShortName = countryShortName;
	}

	public void setDetailsOfPayment(Optional<String> detailsOfPayment) {
		mDetailsOfPayment = detailsOfPayment;
	}

	public void setWithhold(boolean withhold) {
		mWithhold = withhold;
	}

	public void setNoteForWithhold(Optional<String> noteForWithhold) {
		mNoteForWithhold = noteForWithhold;
	}

	public void setNumberAtPartner(Optional<String> numberAtPartner) {
		mNumberAtPartner = numberAtPartner;
	}

	public void setFactoring(boolean factoring) {
		mFactoring = factoring;
	}

	public void setFactoringCessionNote(Optional<String> factoringCessionNote) {
		mFactoringCessionNote = factoringCessionNote;
	}


	/**
	 * Sets only the flag. The group associations are set separately through setGroupAccounts.
	 */
	public void setInGroupAccounts(boolean inGroupAccounts) {
		mInGroupAccounts = inGroupAccounts;
	}

	public void setExcludeFromCentralizedPayment(boolean excludeFromCentralizedPayment) {
		mExcludeFromCentralizedPayment = excludeFromCentralizedPayment;
	}

	/** the short address of a one-off account; null for none */

	public void setCreateNewChildAccount(boolean createNewChildAccount) {
		mCreateNewChildAccount = createNewChildAccount;
	}

	/**
	 * Only a setter is shown for this flag. It does not change mCreateNewChildAccount.
	 */
	public void setChildAccount(boolean childAccount) {
		mChildAccount = childAccount;
	}

	/**
	 * Independent of setPostingBlock, so a reason can be stored while the flag is false.
	 */
	public void setReasonForPostingBlock(Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> reasonForPostingBlock) {
		mReasonForPostingBlock = reasonForPostingBlock;
	}

	/**
	 * Accepts an empty Optional to mean no tolerance. A null argument makes the getter return
	 * null.
	 */
	public void setDaysToleranceForOverdue(Optional<com.branerix.igf.ca.model.common.DaysModel> daysToleranceForOverdue) {
		mDaysToleranceForOverdue = daysToleranceForOverdue;
	}

	public void setAccountingClerk(Optional<ObjectIdentifierModel> accountingClerk) {
		mAccountingClerk = accountingClerk;
	}


	public void setContacts(List<PersonalAccountContactModel> contacts) {
		mContacts = contacts;
	}

	public void setNotes(List<PersonalAccountNoteModel> notes) {
		mNotes = notes;
	}

	public void setPaymentHolidays(List<PaymentHolidayModel> paymentHolidays) {
		mPaymentHolidays = paymentHolidays;
	}

	public void setTaxExemptionCertificates(List<TaxExemptionCertificateModel> taxExemptionCertificates) {
		mTaxExemptionCertificates = taxExemptionCertificates;
	}

	/**
	 * Replaces the stored Optional whole. Passing an empty Optional clears the address.
	 */
	public void setCorrespondenceAddress(Optional<CustSupAddressModel> correspondenceAddress) {
		mCorrespondenceAddress = correspondenceAddress;
	}
}
