package com.dravodor.accounting.domain.openitem;

import com.dravodor.framework.domain.country.ICountry;

public class EsrPayment {
	private ICountry mCountry;
	private String mEsrNumber;
	private String mMemberNumber;


	public boolean checkEsrNumber() {
		throw new UnsupportedOperationException("EsrPayment.checkEsrNumber");
	}

	public boolean checkMemberNumber() {
		throw new UnsupportedOperationException("EsrPayment.checkMemberNumber");
	}

	public ICountry getCountry() {
		return mCountry;
	}

	public String getEsrNumber() {
		return mEsrNumber;
	}

	public String getMemberNumber() {
		return mMemberNumber;
	}

	public static void protocol(OpenItem openItem, EsrPayment esrPayment, EsrPayment esrPayment2) {
		throw new UnsupportedOperationException("EsrPayment.protocol");
	}

	public void setCountry(ICountry iCountry) {
		mCountry = iCountry;
	}
}
