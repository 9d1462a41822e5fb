/*
 * Adapts the v3 credit PostalAddress6 type to the generic IsoPostalAddressFactory interface.
 * Shared address-building code can then create the object and fill town, post code, country,
 * street, building number and address lines without knowing the schema class. Each method forwards
 * to the matching PostalAddress6 accessor and keeps no state of its own.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version3.credit.PostalAddress6;

import java.util.List;

public class CreditPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress6> {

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
