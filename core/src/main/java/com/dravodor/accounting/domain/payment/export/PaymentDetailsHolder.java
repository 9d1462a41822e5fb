package com.dravodor.accounting.domain.payment.export;

import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.refusalreason.IRefusalReason;

public class PaymentDetailsHolder {

	public IRefusalReason getLine1() {
		throw new UnsupportedOperationException("PaymentDetailsHolder.getLine1");
	}

	public static String replacePlaceholder(String arg0, GeneratePaymentRemittance arg1) {
		throw new UnsupportedOperationException("PaymentDetailsHolder.replacePlaceholder");
	}

	public IRefusalReason getNoteOnRemittanceAdvice() {
		throw new UnsupportedOperationException("PaymentDetailsHolder.getNoteOnRemittanceAdvice");
	}

	public boolean getAsPerOpenItem() {
		throw new UnsupportedOperationException("PaymentDetailsHolder.getAsPerOpenItem");
	}

	public IRefusalReason getLine2n() {
		throw new UnsupportedOperationException("PaymentDetailsHolder.getLine2n");
	}
}
