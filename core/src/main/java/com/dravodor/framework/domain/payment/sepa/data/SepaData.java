package com.dravodor.framework.domain.payment.sepa.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/** One SEPA / ISO 20022 message: the header and its payment information blocks. */
public class SepaData {

	/**
	 * The field is final and set only by the constructor, which Jackson also calls through the
	 * countryIsoCode property.
	 */
	private final String mCountryIsoCode;

	/**
	 * The list is final and never null; payment information blocks are added to it directly.
	 */
	private final List<PaymentInfoData> mPaymentInfos = new ArrayList<PaymentInfoData>();

	private SepaHeaderData mHeader;

	/**
	 * This starts as FALSE, but the setter accepts null, so readers must check for null before
	 * unboxing.
	 */
	private Boolean mKeepOriginalCahars = Boolean.FALSE;

	/** @param countryIsoCode the country of the company bank account; it picks the character convention */
	@JsonCreator
	public SepaData(@JsonProperty("countryIsoCode") String countryIsoCode) {
		mCountryIsoCode = countryIsoCode;
	}

	public void setHeader(SepaHeaderData header) {
		mHeader = header;
	}

	public SepaHeaderData getHeader() {
		return mHeader;
	}

	public List<PaymentInfoData> getPaymentInfos() {
		return mPaymentInfos;
	}

	public String getCountryIsoCode() {
		return mCountryIsoCode;
	}

	/** true when special characters are written as they are instead of being replaced */
	public Boolean getKeepOriginalCahars() {
		return mKeepOriginalCahars;
	}

	public void setKeepOriginalCahars(Boolean keep) {
		mKeepOriginalCahars = keep;
	}
}
