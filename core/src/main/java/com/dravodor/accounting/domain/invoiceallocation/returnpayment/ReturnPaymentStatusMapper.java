package com.dravodor.accounting.domain.invoiceallocation.returnpayment;

public class ReturnPaymentStatusMapper {

	public static Object toString(Object object) {
		throw new UnsupportedOperationException("ReturnPaymentStatusMapper.toString");
	}
}
