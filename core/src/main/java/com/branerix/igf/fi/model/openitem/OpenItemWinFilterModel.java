/*
 * Collects the criteria for choosing open items, optionally of one personal account: reference and
 * sequence number ranges, document date and original amount ranges, allocation status,
 * down-payment type and a selection type. Every Optional criterion starts as Optional.empty(),
 * while the three enum-typed fields start null. Unlike OpenItemFilterModel it has only from/to
 * ranges, no single reference or sequence number.
 */
package com.branerix.igf.fi.model.openitem;

import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.DownPaymentAndDownPaymentRequestType;
import java.time.LocalDate;
import com.dravodor.accounting.domain.openitem.OpenItemSelectionType;
import java.util.Optional;

public class OpenItemWinFilterModel {

	/**
	 * Null until setOpenItemSelectionType runs, as are mDownPaymentAndDownPaymentRequestType and
	 * mAllocationStatus.
	 */
	private OpenItemSelectionType mOpenItemSelectionType;

	/**
	 * An amount range in original currency as two Optional BigDecimals; either end may stay empty
	 * on its own, and nothing checks that from is at most to, so from 500 with to 100 is stored as
	 * is.
	 */
	private Optional<BigDecimal> mOriginalAmountTo = java.util.Optional.empty();

	private Optional<BigDecimal> mOriginalAmountFrom = java.util.Optional.empty();

	/**
	 * Document dates as LocalDate bounds, each Optional on its own; no order between from and to
	 * is enforced.
	 */
	private Optional<LocalDate> mDocumentDateTo = java.util.Optional.empty();

	private Optional<LocalDate> mDocumentDateFrom = java.util.Optional.empty();

	/**
	 * Sequence and reference numbers are ranges of Strings; this class compares nothing, so any
	 * ordering of the bounds is left to whatever reads them.
	 */
	private Optional<String> mSequenceNumberTo = java.util.Optional.empty();

	private Optional<String> mSequenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mReferenceNumberTo = java.util.Optional.empty();

	private Optional<String> mReferenceNumberFrom = java.util.Optional.empty();

	private DownPaymentAndDownPaymentRequestType mDownPaymentAndDownPaymentRequestType;

	private AllocationStatusFilter mAllocationStatus;

	/**
	 * Empty by default; an empty Optional leaves the personal account unset in this filter.
	 */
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

	public void setAllocationStatus(AllocationStatusFilter allocationStatus) {
		mAllocationStatus = allocationStatus;
	}

	public void setDocumentDateFrom(Optional<LocalDate> documentDateFrom) {
		mDocumentDateFrom = documentDateFrom;
	}

	public void setDocumentDateTo(Optional<LocalDate> documentDateTo) {
		mDocumentDateTo = documentDateTo;
	}

	public void setDownPaymentAndDownPaymentRequestType(DownPaymentAndDownPaymentRequestType downPaymentAndDownPaymentRequestType) {
		mDownPaymentAndDownPaymentRequestType = downPaymentAndDownPaymentRequestType;
	}

	public void setOpenItemSelectionType(OpenItemSelectionType openItemSelectionType) {
		mOpenItemSelectionType = openItemSelectionType;
	}

	/**
	 * Stores the Optional as given; passing null replaces the empty default, after which
	 * getOriginalAmountFrom returns null.
	 */
	public void setOriginalAmountFrom(Optional<BigDecimal> originalAmountFrom) {
		mOriginalAmountFrom = originalAmountFrom;
	}

	public void setOriginalAmountTo(Optional<BigDecimal> originalAmountTo) {
		mOriginalAmountTo = originalAmountTo;
	}

	public void setPersonalAccountOid(Optional<String> personalAccountOid) {
		mPersonalAccountOid = personalAccountOid;
	}

	public void setReferenceNumberFrom(Optional<String> referenceNumberFrom) {
		mReferenceNumberFrom = referenceNumberFrom;
	}

	public void setReferenceNumberTo(Optional<String> referenceNumberTo) {
		mReferenceNumberTo = referenceNumberTo;
	}

	public void setSequenceNumberFrom(Optional<String> sequenceNumberFrom) {
		mSequenceNumberFrom = sequenceNumberFrom;
	}

	public void setSequenceNumberTo(Optional<String> sequenceNumberTo) {
		mSequenceNumberTo = sequenceNumberTo;
	}
}
