package com.dravodor.accounting.personalaccount;


public class PeriodFreeFromPaymentStruct {

	public ObjectStruct oidTs;

	public Object dayMonthFrom;

	public Object dayMonthTo;

	public Object hasTermOfPaymentForFreeForPayment;
}
