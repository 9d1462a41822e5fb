package com.dravodor.accounting.domain.bankaccount;


public class Cession {

	public Object getCessionLong() {
		throw new UnsupportedOperationException("Cession.getCessionLong");
	}

	public Object getCessionShort() {
		throw new UnsupportedOperationException("Cession.getCessionShort");
	}
}
