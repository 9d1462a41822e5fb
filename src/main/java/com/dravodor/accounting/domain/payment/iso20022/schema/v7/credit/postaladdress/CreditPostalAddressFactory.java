/*
 * Adapts the generated version 7 credit-transfer PostalAddress6 class to the
 * IsoPostalAddressFactory interface. Shared builder code can then create and fill this schema's
 * address without depending on the concrete generated class.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version7.credit.PostalAddress6;

import java.util.List;

public class CreditPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress6> {
	@Override
	public PostalAddress6 createPostalAddress() {
		return new PostalAddress6();
	}

	/**
	 * Each setter passes its value straight to the generated class, so null or blank values are
	 * not filtered here.
	 */
	@Override
	public void setTwnNm(PostalAddress6 address, String town) {
		address.setTwnNm(town);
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
