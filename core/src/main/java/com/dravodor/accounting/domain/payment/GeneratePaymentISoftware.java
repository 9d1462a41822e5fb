package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

public class GeneratePaymentISoftware {

	public GeneratePaymentISoftware(GeneratePaymentSession arg0) {
	}

	public boolean getGeneratePaymentPerDueDate(ModeOfPayment arg0) {
		throw new UnsupportedOperationException("GeneratePaymentISoftware.getGeneratePaymentPerDueDate");
	}

	public boolean isConsiderAllCreditNotesInCollectPaymentsSession() {
		throw new UnsupportedOperationException("GeneratePaymentISoftware.isConsiderAllCreditNotesInCollectPaymentsSession");
	}

	public boolean getAssignmentAccordingToOriginalCurrency() {
		throw new UnsupportedOperationException("GeneratePaymentISoftware.getAssignmentAccordingToOriginalCurrency");
	}

	public boolean getDoNotSetAutomaticBlock() {
		throw new UnsupportedOperationException("GeneratePaymentISoftware.getDoNotSetAutomaticBlock");
	}
}
