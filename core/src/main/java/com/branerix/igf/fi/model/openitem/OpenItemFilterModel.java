package com.branerix.igf.fi.model.openitem;

import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import com.dravodor.accounting.domain.financialyear.ShowOutsourcedData;
import java.util.Optional;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class OpenItemFilterModel {

	private boolean mShowDownPaymentRequests;

	private ShowOutsourcedData mShowOutsourcedData;

	private Optional<TimePeriodModel> mTaxPointPeriod = java.util.Optional.empty();

	private Optional<String> mFinancialYearOid = java.util.Optional.empty();

	private Optional<TimePeriodModel> mDocumentDatePeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mTransactionDatePeriod = java.util.Optional.empty();

	private Optional<Boolean> mWithDownPayments = java.util.Optional.empty();

	private Optional<String> mOriginalCurrencyOid = java.util.Optional.empty();

	private Optional<String> mOrderNumber = java.util.Optional.empty();

	private Optional<String> mSequenceNumberTo = java.util.Optional.empty();

	private Optional<String> mSequenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mSequenceNumber = java.util.Optional.empty();

	private Optional<String> mReferenceNumberTo = java.util.Optional.empty();

	private Optional<String> mReferenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mReferenceNumber = java.util.Optional.empty();

	private AllocationStatusFilter mAllocationStatus;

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

	public void setShowDownPaymentRequests(boolean arg0) {
		mShowDownPaymentRequests = arg0;
	}

	public void setWithDownPayments(Optional<Boolean> arg0) {
		mWithDownPayments = arg0;
	}

	public void setAllocationStatus(AllocationStatusFilter arg0) {
		mAllocationStatus = arg0;
	}

	public void setDocumentDatePeriod(Optional<TimePeriodModel> arg0) {
		mDocumentDatePeriod = arg0;
	}

	public void setTransactionDatePeriod(Optional<TimePeriodModel> arg0) {
		mTransactionDatePeriod = arg0;
	}

	public void setTaxPointPeriod(Optional<TimePeriodModel> arg0) {
		mTaxPointPeriod = arg0;
	}

	public void setOrderNumber(Optional<String> arg0) {
		mOrderNumber = arg0;
	}

	public void setReferenceNumber(Optional<String> arg0) {
		mReferenceNumber = arg0;
	}

	public void setReferenceNumberFrom(Optional<String> arg0) {
		mReferenceNumberFrom = arg0;
	}

	public void setReferenceNumberTo(Optional<String> arg0) {
		mReferenceNumberTo = arg0;
	}

	public void setSequenceNumber(Optional<String> arg0) {
		mSequenceNumber = arg0;
	}

	public void setSequenceNumberFrom(Optional<String> arg0) {
		mSequenceNumberFrom = arg0;
	}

	public void setSequenceNumberTo(Optional<String> arg0) {
		mSequenceNumberTo = arg0;
	}

	public void setFinancialYearOid(Optional<String> arg0) {
		mFinancialYearOid = arg0;
	}

	public void setOriginalCurrencyOid(Optional<String> arg0) {
		mOriginalCurrencyOid = arg0;
	}

	public void setGroupAccountsOid(Optional<String> value) {
		mGroupAccountsOid = value;
	}

	public void setPersonalAccountOid(Optional<String> arg0) {
		mPersonalAccountOid = arg0;
	}

	public void setShowOutsourcedData(ShowOutsourcedData arg0) {
		mShowOutsourcedData = arg0;
	}
}
