package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class PeriodFreeFromPaymentStruct {

	public ObjectStruct oidTs;

	public Object dayMonthFrom;

	public Object dayMonthTo;

	public Object hasTermOfPaymentForFreeForPayment;
}
