package com.dravodor.accounting.domain.bankstatementposting;


public class TransferDetails {

	public void add(TransferField arg0) {
		throw new UnsupportedOperationException("TransferDetails.add");
	}
}
