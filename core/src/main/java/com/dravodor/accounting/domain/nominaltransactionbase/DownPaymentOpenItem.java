package com.dravodor.accounting.domain.nominaltransactionbase;

public class DownPaymentOpenItem {
	private Object mDownPayment;


	public Object getDownPayment() {
		return mDownPayment;
	}
}
