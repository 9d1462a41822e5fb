/*
 * Describes the present state of an open item: its status type, the date of the last status
 * change, and an account of transfer and a transferred amount, each of those two wrapped in an
 * Optional.
 */
package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

public class OpenItemCurrentStatusModel {

	/**
	 * Neither Optional field has an initializer, so each getter returns null, not
	 * Optional.empty(), until its setter has run.
	 */
	private java.util.Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mAccountOfTransfer;

	private java.util.Optional<BigDecimal> mTransferredAmount;

	private com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType mStatusType;

	/**
	 * Stored as a LocalDate with no time part; status type and this date are set separately and
	 * are not kept in step here.
	 */
	private java.time.LocalDate mLastStatusChange;

	public java.util.Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getAccountOfTransfer() {
		return mAccountOfTransfer;
	}

	public void setAccountOfTransfer(java.util.Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mAccountOfTransfer = value;
	}

	public java.time.LocalDate getLastStatusChange() {
		return mLastStatusChange;
	}

	public com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType getStatusType() {
		return mStatusType;
	}

	public java.util.Optional<BigDecimal> getTransferredAmount() {
		return mTransferredAmount;
	}

	public void setStatusType(com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType statusType) {
		mStatusType = statusType;
	}

	public void setLastStatusChange(java.time.LocalDate lastStatusChange) {
		mLastStatusChange = lastStatusChange;
	}

	public void setTransferredAmount(java.util.Optional<BigDecimal> transferredAmount) {
		mTransferredAmount = transferredAmount;
	}
}
