package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.framework.paymentbase.PaymentTypeEnum;

public class PaymentTypeMapper {

	public static PaymentTypeEnum toPaymentType(Object object) {
		throw new UnsupportedOperationException("PaymentTypeMapper.toPaymentType");
	}
}
