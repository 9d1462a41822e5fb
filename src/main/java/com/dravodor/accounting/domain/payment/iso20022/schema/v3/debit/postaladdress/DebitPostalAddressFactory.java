/*
 * Adapter that lets the shared ISO postal address code create and fill debit PostalAddress6
 * objects without knowing the concrete JAXB type. Each method forwards directly to the matching
 * accessor: town, post code, country, street, building number and the address line list. The
 * builder above pairs this factory with a LocationData.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version3.debit.PostalAddress6;

import java.util.List;

public class DebitPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress6> {

	@Override
	public PostalAddress6 createPostalAddress() {
		return new PostalAddress6();
	}

	@Override
	public void setTwnNm(PostalAddress6 postalAddress, String town) {
		postalAddress.setTwnNm(town);
	}

	@Override
	public void setPstCd(PostalAddress6 postalAddress, String postCode) {
		postalAddress.setPstCd(postCode);
	}

	@Override
	public void setCtry(PostalAddress6 postalAddress, String country) {
		postalAddress.setCtry(country);
	}

	@Override
	public List<String> getAdrLine(PostalAddress6 postalAddress) {
		return postalAddress.getAdrLine();
	}

	@Override
	public void setBldgNb(PostalAddress6 postalAddress, String buildingNumber) {
		postalAddress.setBldgNb(buildingNumber);
	}

	@Override
	public void setStrtNm(PostalAddress6 postalAddress, String streetName) {
		postalAddress.setStrtNm(streetName);
	}
}
