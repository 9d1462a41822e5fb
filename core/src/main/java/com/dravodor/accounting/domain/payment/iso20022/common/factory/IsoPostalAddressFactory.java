package com.dravodor.accounting.domain.payment.iso20022.common.factory;

import java.util.List;

/** Creates and fills the postal address type T of one schema version. */
public interface IsoPostalAddressFactory<T> {

	T createPostalAddress();

	/**
	 * There is no setter for address lines; they go through the list this returns.
	 */
	List<String> getAdrLine(T postalAddress);

	void setPstCd(T postalAddress, String postCode);

	void setCtry(T postalAddress, String country);

	void setTwnNm(T postalAddress, String town);

	void setBldgNb(T postalAddress, String buildingNumber);

	void setStrtNm(T postalAddress, String streetName);
}
