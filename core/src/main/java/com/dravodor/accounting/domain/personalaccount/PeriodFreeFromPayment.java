package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;

public class PeriodFreeFromPayment {

	private ITermOfPayment mTermOfPaymentForFreeForPayment;

	private DayMonth mTo;

	private DayMonth mFrom;

	public PeriodFreeFromPayment(PersonalAccount arg0) {
	}

	public PeriodFreeFromPayment(String arg0, Object arg1, PersonalAccount arg2) {
	}

	public DayMonth getFrom() {
		return mFrom;
	}

	public DayMonth getTo() {
		return mTo;
	}

	public ITermOfPayment getTermOfPaymentForFreeForPayment() {
		return mTermOfPaymentForFreeForPayment;
	}

	public void makeReadOnly() {
		throw new UnsupportedOperationException("PeriodFreeFromPayment.makeReadOnly");
	}

	public void setTermOfPaymentForFreeForPayment(ITermOfPayment arg0) {
		mTermOfPaymentForFreeForPayment = arg0;
	}

	public void setFrom(DayMonth arg0) {
		mFrom = arg0;
	}

	public void setTo(DayMonth arg0) {
		mTo = arg0;
	}
}
