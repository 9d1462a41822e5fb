/*
 * Adapts the credit-schema PostalAddress6 type to the generic IsoPostalAddressFactory interface,
 * so shared builder code can create and fill an address without knowing the concrete JAXB class.
 * Each method only forwards to the matching PostalAddress6 accessor.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version8.credit.PostalAddress6;

import java.util.List;

public class CreditPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress6> {

    @Override
    public PostalAddress6 createPostalAddress() {
        return new PostalAddress6();
    }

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

    /**
     * There is no setter for address lines, so they can only be filled through the list this
     * getter returns.
     */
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
