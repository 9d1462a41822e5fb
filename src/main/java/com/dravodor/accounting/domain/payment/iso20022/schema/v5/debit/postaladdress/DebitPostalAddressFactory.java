/*
 * Adapts the version 5 debit PostalAddress6 to the generic IsoPostalAddressFactory contract, so
 * shared builder code can create an address and fill in town, post code, country, building number,
 * street name and address lines without knowing the concrete schema class. Each method only
 * forwards to the matching setter or getter on the address.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version5.debit.PostalAddress6;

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

    /**
     * No setter for address lines is offered here, so callers fill them through the list this
     * returns.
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
