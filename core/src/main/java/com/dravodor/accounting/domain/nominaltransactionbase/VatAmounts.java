package com.dravodor.accounting.domain.nominaltransactionbase;

public class VatAmounts {
	private Object mTaxAmountBC;


	public Object getTaxAmountBC() {
		return mTaxAmountBC;
	}
}
