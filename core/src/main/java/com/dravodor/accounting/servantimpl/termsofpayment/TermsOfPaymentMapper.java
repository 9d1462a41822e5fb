package com.dravodor.accounting.servantimpl.termsofpayment;

public class TermsOfPaymentMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("TermsOfPaymentMapper.getInstance");
	}
}
