package com.dravodor.accounting.domain.nominaltransactionbase;

public class EuVatNumber {

	public EuVatNumber(IEuVatNumber iEuVatNumber) {
		throw new UnsupportedOperationException("EuVatNumber.<init>");
	}
}
