package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;

/** Maps the mode of payment of an imported open item to the IDL payment type. */
public class PaymentTypeMapper {

	/**
	 * the payment type of the same number as the mode of payment (both enumerate the same kinds in
	 * the same order); null for null, PTE_UNKNOWN for a number the payment types do not have
	 */
	public static PaymentTypeEnum toPaymentType(ModeOfPayment modeOfPayment) {
		if (modeOfPayment == null) {
			return null;
		}
		int value = modeOfPayment.value();
		// A negative number, or one at or past the count of payment types, gives PTE_UNKNOWN
		// instead of failing the lookup.
		return value >= 0 && value < PaymentTypeEnum.values().length ? PaymentTypeEnum.from_int(value) : PaymentTypeEnum.PTE_UNKNOWN;
	}
}
