package com.dravodor.accounting.domain.personalaccount;


public class ControlAccountType {

	public static Object CONTROLACCOUNT;

	public static Object DOWNPAYMENT;
}
