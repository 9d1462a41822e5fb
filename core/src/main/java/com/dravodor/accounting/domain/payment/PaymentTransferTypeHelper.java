package com.dravodor.accounting.domain.payment;

import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.paymentbase.PaymentTransferType;

/** The transfer type (standard, urgent, instant) of a generated payment. */
public class PaymentTransferTypeHelper {

	/** setting that allows instant transfers ("T"/"true"); without it instant runs pay standard */
	public static final String INSTANT_PAYMENT_ENABLED = "payment.instantPayment.enabled";

	/**
	 * Urgent payments (by mode of payment) are always urgent; otherwise the session's type, where
	 * instant needs the setting and falls back to standard. No session type means standard.
	 */
	public static PaymentTransferType resolveTransferType(PaymentTransferType sessionType, GeneratePayment payment, Configuration configuration) {
		// An urgent payment is urgent even when the session asks for instant.
		if (payment.isUrgentPayment()) {
			return PaymentTransferType.URGENT;
		}
		if (sessionType == null) {
			return PaymentTransferType.STANDARD;
		}
		if (sessionType == PaymentTransferType.INSTANT) {
			// Without a configuration, instant is disabled. Only "T" or "true", in any letter
			// case, enable it; any other or missing value gives standard.
			String enabled = configuration == null ? null : configuration.getString(INSTANT_PAYMENT_ENABLED);
			return "T".equalsIgnoreCase(enabled) || "true".equalsIgnoreCase(enabled) ? PaymentTransferType.INSTANT : PaymentTransferType.STANDARD;
		}
		// Any other session type is passed through unchanged.
		return sessionType;
	}
}
