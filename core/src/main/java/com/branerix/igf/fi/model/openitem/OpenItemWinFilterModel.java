package com.branerix.igf.fi.model.openitem;

import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.DownPaymentAndDownPaymentRequestType;
import java.time.LocalDate;
import com.dravodor.accounting.domain.openitem.OpenItemSelectionType;
import java.util.Optional;

public class OpenItemWinFilterModel {

	private OpenItemSelectionType mOpenItemSelectionType;

	private Optional<BigDecimal> mOriginalAmountTo = java.util.Optional.empty();

	private Optional<BigDecimal> mOriginalAmountFrom = java.util.Optional.empty();

	private Optional<LocalDate> mDocumentDateTo = java.util.Optional.empty();

	private Optional<LocalDate> mDocumentDateFrom = java.util.Optional.empty();

	private Optional<String> mSequenceNumberTo = java.util.Optional.empty();

	private Optional<String> mSequenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mReferenceNumberTo = java.util.Optional.empty();

	private Optional<String> mReferenceNumberFrom = java.util.Optional.empty();

	private DownPaymentAndDownPaymentRequestType mDownPaymentAndDownPaymentRequestType;

	private AllocationStatusFilter mAllocationStatus;

	private Optional<String> mPersonalAccountOid = java.util.Optional.empty();

	public Optional<String> getPersonalAccountOid() {
		return mPersonalAccountOid;
	}

	public AllocationStatusFilter getAllocationStatus() {
		return mAllocationStatus;
	}

	public DownPaymentAndDownPaymentRequestType getDownPaymentAndDownPaymentRequestType() {
		return mDownPaymentAndDownPaymentRequestType;
	}

	public Optional<String> getReferenceNumberFrom() {
		return mReferenceNumberFrom;
	}

	public Optional<String> getReferenceNumberTo() {
		return mReferenceNumberTo;
	}

	public Optional<String> getSequenceNumberFrom() {
		return mSequenceNumberFrom;
	}

	public Optional<String> getSequenceNumberTo() {
		return mSequenceNumberTo;
	}

	public Optional<LocalDate> getDocumentDateFrom() {
		return mDocumentDateFrom;
	}

	public Optional<LocalDate> getDocumentDateTo() {
		return mDocumentDateTo;
	}

	public Optional<BigDecimal> getOriginalAmountFrom() {
		return mOriginalAmountFrom;
	}

	public Optional<BigDecimal> getOriginalAmountTo() {
		return mOriginalAmountTo;
	}

	public OpenItemSelectionType getOpenItemSelectionType() {
		return mOpenItemSelectionType;
	}

	public void setAllocationStatus(AllocationStatusFilter arg0) {
		mAllocationStatus = arg0;
	}

	public void setDocumentDateFrom(Optional<LocalDate> arg0) {
		mDocumentDateFrom = arg0;
	}

	public void setDocumentDateTo(Optional<LocalDate> arg0) {
		mDocumentDateTo = arg0;
	}

	public void setDownPaymentAndDownPaymentRequestType(DownPaymentAndDownPaymentRequestType arg0) {
		mDownPaymentAndDownPaymentRequestType = arg0;
	}

	public void setOpenItemSelectionType(OpenItemSelectionType arg0) {
		mOpenItemSelectionType = arg0;
	}

	public void setOriginalAmountFrom(Optional<BigDecimal> arg0) {
		mOriginalAmountFrom = arg0;
	}

	public void setOriginalAmountTo(Optional<BigDecimal> arg0) {
		mOriginalAmountTo = arg0;
	}

	public void setPersonalAccountOid(Optional<String> arg0) {
		mPersonalAccountOid = arg0;
	}

	public void setReferenceNumberFrom(Optional<String> arg0) {
		mReferenceNumberFrom = arg0;
	}

	public void setReferenceNumberTo(Optional<String> arg0) {
		mReferenceNumberTo = arg0;
	}

	public void setSequenceNumberFrom(Optional<String> arg0) {
		mSequenceNumberFrom = arg0;
	}

	public void setSequenceNumberTo(Optional<String> arg0) {
		mSequenceNumberTo = arg0;
	}
}
