package com.dravodor.framework.domain.paymentbase;


public class PaymentExceptionMapper {

	public static Object makeNoAccountSetDomainException() {
		throw new UnsupportedOperationException("PaymentExceptionMapper.makeNoAccountSetDomainException");
	}

	public static Object makeNoFinancialYearDomainException() {
		throw new UnsupportedOperationException("PaymentExceptionMapper.makeNoFinancialYearDomainException");
	}
}
