package com.dravodor.accounting.domain.payment.iso20022.common.util;

import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;

public class IsoPaymentUtil {

	public static String getBankAccountCurrencyCode(PaymentInfoData arg0) {
		throw new UnsupportedOperationException("IsoPaymentUtil.getBankAccountCurrencyCode");
	}
}
