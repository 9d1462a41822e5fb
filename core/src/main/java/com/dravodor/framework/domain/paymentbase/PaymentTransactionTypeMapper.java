/*
 * Converts between the payment transaction type and its one-letter stored code. Only the direct
 * debit type maps to "D" and back, and every other type or code maps to payment and "P".
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;

/** Payment transaction type to and from its stored text. */
public final class PaymentTransactionTypeMapper
{
	public static final String PAYMENT = "P";
	public static final String DIRECTDEBIT = "D";

	private PaymentTransactionTypeMapper()
	{
	}

	public static String toString(PaymentTransactionTypeEnum type)
	{
		if (type == null)
			return null;
		return type == PaymentTransactionTypeEnum.PTTE_DIRECTDEBIT ? DIRECTDEBIT : PAYMENT;
	}

	public static PaymentTransactionTypeEnum toEnum(String value)
	{
		// Null and empty text both mean no type, while any other unknown text reads as payment.
		if (value == null || value.isEmpty())
			return null;
		return DIRECTDEBIT.equals(value) ? PaymentTransactionTypeEnum.PTTE_DIRECTDEBIT : PaymentTransactionTypeEnum.PTTE_PAYMENT;
	}
}
