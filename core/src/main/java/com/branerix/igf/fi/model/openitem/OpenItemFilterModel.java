/*
 * Collects the criteria for selecting open items, such as account, reference and sequence numbers,
 * dates, currency and financial year. Every Optional criterion starts as Optional.empty(), so a
 * fresh filter reads as having that criterion unset, while the allocation status, outsourced-data
 * choice and down-payment-request flag keep Java defaults. The bean only stores values; it checks
 * no ranges and resolves no clash between criteria.
 */
package com.branerix.igf.fi.model.openitem;

import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import com.dravodor.accounting.domain.financialyear.ShowOutsourcedData;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class OpenItemFilterModel {

	/**
	 * A primitive, so a new filter reads false here until setShowDownPaymentRequests(true).
	 */
	private boolean mShowDownPaymentRequests;

	/**
	 * No initializer: null until set, unlike the Optional fields below.
	 */
	private ShowOutsourcedData mShowOutsourcedData;

	/**
	 * Each Optional field starts as Optional.empty(); a setter stores its argument as is, so
	 * passing null replaces that empty value with null and the getter then returns null.
	 */
	private Optional<TimePeriodModel> mTaxPointPeriod = java.util.Optional.empty();

	private Optional<String> mFinancialYearOid = java.util.Optional.empty();

	/**
	 * Document, transaction and tax point dates each take a whole TimePeriodModel inside an
	 * Optional rather than separate from and to dates.
	 */
	private Optional<TimePeriodModel> mDocumentDatePeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mTransactionDatePeriod = java.util.Optional.empty();

	/**
	 * Holds three states, empty, true and false, which a plain boolean could not.
	 */
	private Optional<Boolean> mWithDownPayments = java.util.Optional.empty();

	private Optional<String> mOriginalCurrencyOid = java.util.Optional.empty();

	private Optional<String> mOrderNumber = java.util.Optional.empty();

	/**
	 * Sequence numbers come as a single value and as a from/to pair, each stored independently as
	 * text; nothing here checks that from is not after to or that the single value and the range
	 * agree.
	 */
	private Optional<String> mSequenceNumberTo = java.util.Optional.empty();

	private Optional<String> mSequenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mSequenceNumber = java.util.Optional.empty();

	/**
	 * The reference number fields follow the same pattern: a single value plus a from/to pair,
	 * none checked against the others.
	 */
	private Optional<String> mReferenceNumberTo = java.util.Optional.empty();

	private Optional<String> mReferenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mReferenceNumber = java.util.Optional.empty();

	/**
	 * No initializer, so null until setAllocationStatus runs.
	 */
	private AllocationStatusFilter mAllocationStatus;

	/**
	 * Account criteria are given by their oid strings, each empty unless set; group and personal
	 * account can both be set at once.
	 */
	private Optional<String> mGroupAccountsOid = java.util.Optional.empty();

	private Optional<String> mPersonalAccountOid = java.util.Optional.empty();

	public Optional<String> getPersonalAccountOid() {
		return mPersonalAccountOid;
	}

	public Optional<String> getGroupAccountsOid() {
		return mGroupAccountsOid;
	}

	public AllocationStatusFilter getAllocationStatus() {
		return mAllocationStatus;
	}

	public boolean isShowDownPaymentRequests() {
		return mShowDownPaymentRequests;
	}

	public Optional<String> getReferenceNumber() {
		return mReferenceNumber;
	}

	public Optional<String> getReferenceNumberFrom() {
		return mReferenceNumberFrom;
	}

	public Optional<String> getReferenceNumberTo() {
		return mReferenceNumberTo;
	}

	public Optional<String> getSequenceNumber() {
		return mSequenceNumber;
	}

	public Optional<String> getSequenceNumberFrom() {
		return mSequenceNumberFrom;
	}

	public Optional<String> getSequenceNumberTo() {
		return mSequenceNumberTo;
	}

	public Optional<String> getOrderNumber() {
		return mOrderNumber;
	}

	public Optional<String> getOriginalCurrencyOid() {
		return mOriginalCurrencyOid;
	}

	public Optional<Boolean> getWithDownPayments() {
		return mWithDownPayments;
	}

	public Optional<TimePeriodModel> getTransactionDatePeriod() {
		return mTransactionDatePeriod;
	}

	public Optional<TimePeriodModel> getDocumentDatePeriod() {
		return mDocumentDatePeriod;
	}

	public Optional<String> getFinancialYearOid() {
		return mFinancialYearOid;
	}

	public Optional<TimePeriodModel> getTaxPointPeriod() {
		return mTaxPointPeriod;
	}

	public ShowOutsourcedData getShowOutsourcedData() {
		return mShowOutsourcedData;
	}

	public void setShowDownPaymentRequests(boolean showDownPaymentRequests) {
		mShowDownPaymentRequests = showDownPaymentRequests;
	}

	public void setWithDownPayments(Optional<Boolean> withDownPayments) {
		mWithDownPayments = withDownPayments;
	}

	public void setAllocationStatus(AllocationStatusFilter allocationStatus) {
		mAllocationStatus = allocationStatus;
	}

	public void setDocumentDatePeriod(Optional<TimePeriodModel> documentDatePeriod) {
		mDocumentDatePeriod = documentDatePeriod;
	}

	public void setTransactionDatePeriod(Optional<TimePeriodModel> transactionDatePeriod) {
		mTransactionDatePeriod = transactionDatePeriod;
	}

	public void setTaxPointPeriod(Optional<TimePeriodModel> taxPointPeriod) {
		mTaxPointPeriod = taxPointPeriod;
	}

	public void setOrderNumber(Optional<String> orderNumber) {
		mOrderNumber = orderNumber;
	}

	public void setReferenceNumber(Optional<String> referenceNumber) {
		mReferenceNumber = referenceNumber;
	}

	public void setReferenceNumberFrom(Optional<String> referenceNumberFrom) {
		mReferenceNumberFrom = referenceNumberFrom;
	}

	public void setReferenceNumberTo(Optional<String> referenceNumberTo) {
		mReferenceNumberTo = referenceNumberTo;
	}

	public void setSequenceNumber(Optional<String> sequenceNumber) {
		mSequenceNumber = sequenceNumber;
	}

	public void setSequenceNumberFrom(Optional<String> sequenceNumberFrom) {
		mSequenceNumberFrom = sequenceNumberFrom;
	}

	public void setSequenceNumberTo(Optional<String> sequenceNumberTo) {
		mSequenceNumberTo = sequenceNumberTo;
	}

	public void setFinancialYearOid(Optional<String> financialYearOid) {
		mFinancialYearOid = financialYearOid;
	}

	public void setOriginalCurrencyOid(Optional<String> originalCurrencyOid) {
		mOriginalCurrencyOid = originalCurrencyOid;
	}

	public void setGroupAccountsOid(Optional<String> value) {
		mGroupAccountsOid = value;
	}

	public void setPersonalAccountOid(Optional<String> personalAccountOid) {
		mPersonalAccountOid = personalAccountOid;
	}

	/**
	 * Stores the enum as given, null included, since this field has no Optional wrapper.
	 */
	public void setShowOutsourcedData(ShowOutsourcedData showOutsourcedData) {
		mShowOutsourcedData = showOutsourcedData;
	}
}
