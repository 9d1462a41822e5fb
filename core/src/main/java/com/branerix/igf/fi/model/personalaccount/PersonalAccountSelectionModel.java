/*
 * Holds criteria for picking a set of personal accounts, as from/to ranges, lists of chosen items
 * and a few enum or yes/no switches. It is plain mutable state: setters store values with no
 * checks, and only some fields have getters. Range ends are separate fields, so either end can be
 * left empty on its own. Optional fields read as null, not empty, until set, and lists start as
 * null.
 */
package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.extendedquery.ExtendedFilterModel;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.List;
import com.dravodor.accounting.domain.personalaccount.OnlyWhenDebCredBalanceType;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountZeroBalanceType;
import com.branerix.igf.ca.model.basictypes.YesNoType;

public class PersonalAccountSelectionModel {

	/**
	 * A single Optional string, not a range, unlike the account, short-address, zip-code and state
	 * criteria.
	 */
	private Optional<String> mNumberAtPartners;

	private List<ExtendedFilterModel> mAnalysisCodesPA;

	/**
	 * Each range is a pair of separate From and To fields. Nothing here checks that the From value
	 * sorts before the To value.
	 */
	private Optional<String> mStateTo;

	private Optional<String> mStateFrom;

	private Optional<String> mZipCodeTo;

	/**
	 * The lower end of the zip-code range, paired with mZipCodeTo. Its setter is setZipCoderFrom,
	 * matching this field name.
	 */
	private Optional<String> mZipCoderFrom;

	private Optional<String> mShortAddressTo;

	private Optional<String> mShortAddressFrom;

	private Optional<String> mAccountTo;

	private Optional<String> mAccountFrom;

	/**
	 * Typed Object, so setCountries accepts any value and the field fixes no element type.
	 */
	private Object mCountries;

	/**
	 * Lists of chosen clerks, accounts, group associations and representatives are stored as the
	 * given references. They start as null, not empty.
	 */
	private List<com.branerix.igf.ca.model.common.ObjectIdentifierModel> mAccountingClerks;

	private List<PersonalAccountShortModel> mPersonalAccounts;

	/**
	 * A primitive flag that reads false when unset. mPaymentStop is an Optional YesNoType that can
	 * also mean "not given".
	 */
	private boolean mIsGroupAccounts;

	private Optional<YesNoType> mPaymentStop;

	/**
	 * Neither balance-type enum is wrapped in Optional, so an unset one is plain null.
	 */
	private OnlyWhenDebCredBalanceType mOnlyWhenDebCredBalance;

	private PersonalAccountZeroBalanceType mZeroBalanceAccounts;

	/**
	 * Optional of Object, so any value can be stored and readers must know its runtime type.
	 */
	private Optional<Object> mModeOfPayment;

	public void setModeOfPayment(Optional<Object> modeOfPayment) {
		mModeOfPayment = modeOfPayment;
	}

	public void setZeroBalanceAccounts(PersonalAccountZeroBalanceType zeroBalanceAccounts) {
		mZeroBalanceAccounts = zeroBalanceAccounts;
	}

	public void setOnlyWhenDebCredBalance(OnlyWhenDebCredBalanceType onlyWhenDebCredBalance) {
		mOnlyWhenDebCredBalance = onlyWhenDebCredBalance;
	}

	public void setPaymentStop(Optional<YesNoType> paymentStop) {
		mPaymentStop = paymentStop;
	}

	public void setIsGroupAccounts(boolean isGroupAccounts) {
		mIsGroupAccounts = isGroupAccounts;
	}

	public void setPersonalAccounts(List<PersonalAccountShortModel> personalAccounts) {
		mPersonalAccounts = personalAccounts;
	}

	public void setAccountingClerks(List<com.branerix.igf.ca.model.common.ObjectIdentifierModel> accountingClerks) {
		mAccountingClerks = accountingClerks;
	}

	public void setCountries(Object countries) {
		mCountries = countries;
	}

	public void setAccountFrom(Optional<String> accountFrom) {
		mAccountFrom = accountFrom;
	}

	public void setAccountTo(Optional<String> accountTo) {
		mAccountTo = accountTo;
	}

	public void setShortAddressFrom(Optional<String> shortAddressFrom) {
		mShortAddressFrom = shortAddressFrom;
	}

	public void setShortAddressTo(Optional<String> shortAddressTo) {
		mShortAddressTo = shortAddressTo;
	}

	public void setZipCoderFrom(Optional<String> zipCoderFrom) {
		mZipCoderFrom = zipCoderFrom;
	}

	public void setZipCodeTo(Optional<String> zipCodeTo) {
		mZipCodeTo = zipCodeTo;
	}

	public void setStateFrom(Optional<String> stateFrom) {
		mStateFrom = stateFrom;
	}

	public void setStateTo(Optional<String> stateTo) {
		mStateTo = stateTo;
	}

	public void setAnalysisCodesPA(List<ExtendedFilterModel> analysisCodesPA) {
		mAnalysisCodesPA = analysisCodesPA;
	}

	public void setNumberAtPartners(Optional<String> numberAtPartners) {
		mNumberAtPartners = numberAtPartners;
	}

	private List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> mGroupAccounts;

	public List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> getGroupAccounts() {
		return mGroupAccounts;
	}

	public void setGroupAccounts(List<com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel> value) {
		mGroupAccounts = value;
	}

	private List<com.branerix.igf.fi.model.representative.RepresentativeShortModel> mSalesRepresentatives;

	public List<com.branerix.igf.fi.model.representative.RepresentativeShortModel> getSalesRepresentatives() {
		return mSalesRepresentatives;
	}

	public void setSalesRepresentatives(List<com.branerix.igf.fi.model.representative.RepresentativeShortModel> value) {
		mSalesRepresentatives = value;
	}

	/**
	 * Unlike the text ranges above, the control-account range ends are ledger models rather than
	 * strings, and each end is Optional.
	 */
	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mControlAccountFrom;

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getControlAccountFrom() {
		return mControlAccountFrom;
	}

	public void setControlAccountFrom(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mControlAccountFrom = value;
	}

	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mControlAccountTo;

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getControlAccountTo() {
		return mControlAccountTo;
	}

	public void setControlAccountTo(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mControlAccountTo = value;
	}

	/**
	 * The terms-of-payment range follows the same pattern: two Optional model ends set through
	 * separate setters.
	 */
	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPaymentFrom;

	public Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> getTermsOfPaymentFrom() {
		return mTermsOfPaymentFrom;
	}

	public void setTermsOfPaymentFrom(Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> value) {
		mTermsOfPaymentFrom = value;
	}

	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPaymentTo;

	public Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> getTermsOfPaymentTo() {
		return mTermsOfPaymentTo;
	}

	public void setTermsOfPaymentTo(Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> value) {
		mTermsOfPaymentTo = value;
	}

	/**
	 * Returns the stored list reference as is.
	 */
	public List<com.branerix.igf.ca.model.common.ObjectIdentifierModel> getAccountingClerks() {
		return mAccountingClerks;
	}

	/**
	 * Named with a get prefix to match the field name. It returns false if setIsGroupAccounts was
	 * never called.
	 */
	public boolean getIsGroupAccounts() {
		return mIsGroupAccounts;
	}

	/**
	 * Optional, so an empty value means no customer-specific criteria. It is null until
	 * setCustomerSpecificData runs.
	 */
	private Optional<CustomerSpecificDataSelectionModel> mCustomerSpecificData;

	public Optional<CustomerSpecificDataSelectionModel> getCustomerSpecificData() {
		return mCustomerSpecificData;
	}

	public void setCustomerSpecificData(Optional<CustomerSpecificDataSelectionModel> value) {
		mCustomerSpecificData = value;
	}
}
