package com.dravodor.accounting.domain.billofexchange;


public class BillOfExchangePersistencyManager {

	public static void setPaymentToNull(BillOfExchange arg0) {
		throw new UnsupportedOperationException("BillOfExchangePersistencyManager.setPaymentToNull");
	}
}
