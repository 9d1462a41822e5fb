package com.dravodor.accounting.domain.personalaccount;


public class BankAddressType {

	public static Object BANK_ADDRESS;
}
