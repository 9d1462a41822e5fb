package com.dravodor.accounting.personalaccount;


public class optCreditLimit {

	public Object creditLimit(CreditLimitStruct arg0) {
		throw new UnsupportedOperationException("optCreditLimit.creditLimit");
	}
}
