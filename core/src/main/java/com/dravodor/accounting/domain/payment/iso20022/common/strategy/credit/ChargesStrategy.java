package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

public class ChargesStrategy {

	public static Object getChargesType(TransactionInfoData arg0, PaymentInfoData arg1) {
		throw new UnsupportedOperationException("ChargesStrategy.getChargesType");
	}
}
