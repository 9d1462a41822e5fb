package com.dravodor.accounting.domain.personalaccount;


public class ExpenseArrangementTypeMapper {

	public static Object mapToPaymentChargesAtExpenceOf(boolean arg0) {
		throw new UnsupportedOperationException("ExpenseArrangementTypeMapper.mapToPaymentChargesAtExpenceOf");
	}
}
