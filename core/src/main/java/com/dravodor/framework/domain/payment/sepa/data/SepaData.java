package com.dravodor.framework.domain.payment.sepa.data;


public class SepaData {

	private SepaHeaderData mHeader;

	public SepaData(String arg0) {
	}

	public void setHeader(SepaHeaderData arg0) {
		mHeader = arg0;
	}

	public PaymentInfoData[] getPaymentInfos() {
		throw new UnsupportedOperationException("SepaData.getPaymentInfos");
	}

	public SepaHeaderData getHeader() {
		return mHeader;
	}

	public String getCountryIsoCode() {
		throw new UnsupportedOperationException("SepaData.getCountryIsoCode");
	}

	public Boolean getKeepOriginalCahars() {
		throw new UnsupportedOperationException("SepaData.getKeepOriginalCahars");
	}
}
