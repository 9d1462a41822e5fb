/*
 * Adapts the version 2 credit schema's PostalAddress1 to the IsoPostalAddressFactory interface.
 * The generic IsoPostalAddressBuilder can then create the object and write town, post code,
 * country, street, building number and address lines without knowing the concrete type. Each
 * method only forwards to the matching PostalAddress1 accessor.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version2.credit.PostalAddress1;

import java.util.List;

public class CreditPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress1> {

    @Override
    public PostalAddress1 createPostalAddress() {
        // A new, empty instance is returned per call, so each built address starts with no fields
        // set.
        return new PostalAddress1();
    }

    @Override
    public void setTwnNm(PostalAddress1 postalAddress, String town) {
        postalAddress.setTwnNm(town);
    }

    @Override
    public void setPstCd(PostalAddress1 postalAddress, String postCode) {
        postalAddress.setPstCd(postCode);
    }

    @Override
    public void setCtry(PostalAddress1 postalAddress, String country) {
        postalAddress.setCtry(country);
    }

    @Override
    public List<String> getAdrLine(PostalAddress1 postalAddress) {
        return postalAddress.getAdrLine();
    }

    @Override
    public void setBldgNb(PostalAddress1 postalAddress, String buildingNumber) {
        postalAddress.setBldgNb(buildingNumber);
    }

    @Override
    public void setStrtNm(PostalAddress1 postalAddress, String streetName) {
        postalAddress.setStrtNm(streetName);
    }

}
