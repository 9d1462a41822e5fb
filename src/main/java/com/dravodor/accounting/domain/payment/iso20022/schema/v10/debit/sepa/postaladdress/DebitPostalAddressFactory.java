/*
 * Adapts the version 10 debit PostalAddress24 class to the IsoPostalAddressFactory interface.
 * Generic address-building code can then create the object and fill town, post code, country,
 * street, building number and address lines without knowing the concrete type. Each method
 * forwards straight to the matching setter or getter.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa.postaladdress;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version10.debit.PostalAddress24;

import java.util.List;

public class DebitPostalAddressFactory implements IsoPostalAddressFactory<PostalAddress24> {
    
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
    
    /**
     * No setter is offered for address lines; callers get this list and add lines to it.
     */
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
