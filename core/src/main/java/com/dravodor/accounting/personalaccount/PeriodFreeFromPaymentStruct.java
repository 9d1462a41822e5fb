/*
 * Defines a span between two day-month points, neither with a year, with optional terms of payment
 * attached.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class PeriodFreeFromPaymentStruct {

	public ObjectStruct oidTs;

	public DayMonthStruct dayMonthFrom;

	public DayMonthStruct dayMonthTo;

	public com.dravodor.accounting.termsofpayment.optTermsOfPayment hasTermOfPaymentForFreeForPayment;
}
