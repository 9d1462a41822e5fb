/*
 * Maps the generic postal address operations onto the version 10 PostalAddress24 type: town,
 * postal code, country, building number, street name and the address line list. getAdrLine returns
 * the address's own list, not a copy. IsoPostalAddressBuilder depends on this, because it adds
 * lines to that list instead of setting them.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version10.credit.PostalAddress24;

import java.util.List;

public class CreditPostalAddressFactory10 implements IsoPostalAddressFactory<PostalAddress24> {

    @Override
    public PostalAddress24 createPostalAddress() {
        return new PostalAddress24();
    }

    @Override
    public void setTwnNm(PostalAddress24 postalAddress, String town) {
        postalAddress.setTwnNm(town);
    }

    @Override
    public void setPstCd(PostalAddress24 postalAddress, String postCode) {
        postalAddress.setPstCd(postCode);
    }

    @Override
    public void setCtry(PostalAddress24 postalAddress, String country) {
        postalAddress.setCtry(country);
    }

    @Override
    public List<String> getAdrLine(PostalAddress24 postalAddress) {
        return postalAddress.getAdrLine();
    }

    @Override
    public void setBldgNb(PostalAddress24 postalAddress, String buildingNumber) {
        postalAddress.setBldgNb(buildingNumber);
    }

    @Override
    public void setStrtNm(PostalAddress24 postalAddress, String streetName) {
        postalAddress.setStrtNm(streetName);
    }
}
