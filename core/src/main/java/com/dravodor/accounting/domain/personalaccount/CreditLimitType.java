package com.dravodor.accounting.domain.personalaccount;


public class CreditLimitType {

	public static Object CREDIT_LIMIT;
}
