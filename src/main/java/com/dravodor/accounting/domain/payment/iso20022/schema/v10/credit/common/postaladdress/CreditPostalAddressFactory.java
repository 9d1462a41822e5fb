/*
 * Adapts PostalAddress24 to the generic postal address factory interface, so shared
 * address-building code can create an instance and fill its fields without knowing the concrete
 * schema type. Every method delegates directly to the matching accessor of the schema object.
 * Address lines have no setter here; getAdrLine hands back whatever list the schema object
 * returns.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version10.credit.PostalAddress24;

import java.util.List;

public class CreditPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress24> {

    @Override
    public PostalAddress24 createPostalAddress() {
        return new PostalAddress24();  // NOSONAR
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
