package com.dravodor.accounting.domain.payment;

import java.util.Date;

public class AdvancePaymentSession extends FinancePaymentSession {

	public Date getExecuteDate() {
		throw new UnsupportedOperationException("AdvancePaymentSession.getExecuteDate");
	}

	public Date getCreationDate() {
		throw new UnsupportedOperationException("AdvancePaymentSession.getCreationDate");
	}

	public static AdvancePaymentSession getAdvancePaymentSession(Object arg0) {
		throw new UnsupportedOperationException("AdvancePaymentSession.getAdvancePaymentSession");
	}
}
