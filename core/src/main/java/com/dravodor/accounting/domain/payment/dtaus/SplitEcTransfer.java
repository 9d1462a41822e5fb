package com.dravodor.accounting.domain.payment.dtaus;

import com.dravodor.framework.domain.paymentbase.Payment;

public class SplitEcTransfer {

	public static Payment[] splitEcTransfers(Payment[] arg0, boolean arg1) {
		throw new UnsupportedOperationException("SplitEcTransfer.splitEcTransfers");
	}
}
