package com.dravodor.accounting.domain.billofexchange;

import com.dravodor.accounting.domain.payment.GeneratePayment;

public class BillOfExchange {

	private GeneratePayment mGeneratePayment;

	private boolean mDeleteFromPaymentSession;

	public boolean isReverseBill() {
		throw new UnsupportedOperationException("BillOfExchange.isReverseBill");
	}

	public Object getStatusType() {
		throw new UnsupportedOperationException("BillOfExchange.getStatusType");
	}

	public Object getStatusAccountType() {
		throw new UnsupportedOperationException("BillOfExchange.getStatusAccountType");
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("BillOfExchange.makeSaveable");
	}

	public void setDeleteFromPaymentSession(boolean arg0) {
		mDeleteFromPaymentSession = arg0;
	}

	public void setGeneratePayment(GeneratePayment arg0) {
		mGeneratePayment = arg0;
	}

	public void destroy() {
		throw new UnsupportedOperationException("BillOfExchange.destroy");
	}
}
