package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

/** The installation switches (ISoftware) that a payment run reads, resolved for its session. */
public class GeneratePaymentISoftware {

	private final GeneratePaymentSession mSession;

	public GeneratePaymentISoftware(GeneratePaymentSession session) {
		mSession = session;
	}

	/**
	 * One payment per due date: bills of exchange carry their due date, so each due date makes a
	 * payment of its own; so do the bill sessions.
	 */
	public boolean getGeneratePaymentPerDueDate(ModeOfPayment modeOfPayment) {
		// Bill sessions always split by due date, whatever the mode of payment.
		if (mSession.getIsBillPayable() || mSession.getIsBillReceivable()) {
			return true;
		}
		return modeOfPayment == ModeOfPayment.BILL_OF_EXCHANGE
				|| modeOfPayment == ModeOfPayment.BACS_BILL_OF_EXCHANGE
				|| modeOfPayment == ModeOfPayment.CHECK_BILL_OF_EXCHANGE
				|| modeOfPayment == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE;
	}

	/** in a collection run every credit note counts, whatever its due date, when credit notes are due at once */
	public boolean isConsiderAllCreditNotesInCollectPaymentsSession() {
		// False outside a direct debit run, whatever the session's credit note option says.
		return mSession.getIsDirectDebit() && mSession.getCreditNotesDueImmediately();
	}

	/** supplier bank details are picked by the currency the open item was entered in */
	public boolean getAssignmentAccordingToOriginalCurrency() {
		// Never true in a customer run; there the installation switch is not read at all.
		return !mSession.isCustomerSession()
				&& ISoftware.getAssignmentOfBankDetailsFromSupplierMasterDataAccordingToOriginalCurrency();
	}

	/** a collection run that selected receipts leaves its payments unblocked */
	public boolean getDoNotSetAutomaticBlock() {
		// False outside a direct debit run; there the installation switch is not read.
		return mSession.getIsDirectDebit()
				&& ISoftware.getDoNotSetAutomaticBlockInCollectPaymentsIfReceiptsWereSelected();
	}
}
