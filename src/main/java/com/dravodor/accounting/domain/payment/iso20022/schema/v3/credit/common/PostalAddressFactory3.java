/*
 * Adapts the version 3 credit schema's PostalAddress6 to the IsoPostalAddressFactory interface.
 * The generic IsoPostalAddressBuilder can then create it and write town, post code, country,
 * street, building number and address lines without knowing the concrete type. Each method only
 * forwards to the matching PostalAddress6 accessor.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version3.credit.PostalAddress6;

import java.util.List;

public class PostalAddressFactory3 implements IsoPostalAddressFactory<PostalAddress6> {

    @Override
    public PostalAddress6 createPostalAddress() {
        // A new, empty instance is returned per call, so each built address starts with no fields
        // set.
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
