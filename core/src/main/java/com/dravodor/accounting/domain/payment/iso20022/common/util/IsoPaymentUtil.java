package com.dravodor.accounting.domain.payment.iso20022.common.util;

import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;

import java.util.Optional;

public final class IsoPaymentUtil {

	private IsoPaymentUtil() {
	}

	/** the currency (ISO code) of the company bank account of the block, if known */
	public static Optional<String> getBankAccountCurrencyCode(PaymentInfoData paymentInfo) {
		// Blank counts as missing, the same as null: both give empty.
		return Optional.ofNullable(paymentInfo.getCurrencyCode()).filter(code -> !code.isBlank());
	}
}
