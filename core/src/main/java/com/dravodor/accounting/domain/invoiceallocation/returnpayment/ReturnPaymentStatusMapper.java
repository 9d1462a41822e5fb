package com.dravodor.accounting.domain.invoiceallocation.returnpayment;

/** The stored value of a return payment status as text (for query conditions). */
public class ReturnPaymentStatusMapper {

	/**
	 * RPSE_RETURN_PAYMENT gives "2"; a null status gives null, not the text "null".
	 */
	public static String toString(ReturnPaymentStatusEnum status) {
		return status == null ? null : String.valueOf(status.value());
	}
}
