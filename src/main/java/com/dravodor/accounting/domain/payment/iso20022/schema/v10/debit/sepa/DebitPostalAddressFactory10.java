package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPostalAddressFactory;

import iso.sepa.version10.debit.PostalAddress24;

import java.util.List;

/**
 * Factory implementation for creating version 10 SEPA Debit PostalAddress24 objects.
 * <p>
 * This class provides concrete implementations of the abstract methods defined in
 * {@link IsoPostalAddressFactory} for creating and manipulating SEPA Debit PostalAddress24 objects
 * according to the ISO20022 version 10 schema.
 */
public class DebitPostalAddressFactory10 implements IsoPostalAddressFactory<PostalAddress24> {

    /**
     * Creates a new PostalAddress24 object for SEPA Debit.
     *
     * @return A new, empty PostalAddress24 object
     */
    @Override
    public PostalAddress24 createPostalAddress() {
        // This returns a fresh empty address on each call. Fields stay unset until the setters are
        // called.
        return new PostalAddress24();
    }

    /**
     * Sets the town name on a PostalAddress24 object.
     *
     * @param postalAddress The PostalAddress24 object to modify
     * @param town          The town name to set
     */
    @Override
    public void setTwnNm(PostalAddress24 postalAddress, String town) {
        postalAddress.setTwnNm(town);
    }

    /**
     * Sets the postal code on a PostalAddress24 object.
     *
     * @param postalAddress The PostalAddress24 object to modify
     * @param postCode      The postal code to set
     */
    @Override
    public void setPstCd(PostalAddress24 postalAddress, String postCode) {
        postalAddress.setPstCd(postCode);
    }

    /**
     * Sets the country code on a PostalAddress24 object.
     *
     * @param postalAddress The PostalAddress24 object to modify
     * @param country       The country code to set
     */
    @Override
    public void setCtry(PostalAddress24 postalAddress, String country) {
        // The value is passed through as a string, and no code format is checked here.
        postalAddress.setCtry(country);
    }

    /**
     * Gets the address line list from a PostalAddress24 object.
     *
     * @param postalAddress The PostalAddress24 object to query
     * @return The list of address lines
     */
    @Override
    public List<String> getAdrLine(PostalAddress24 postalAddress) {
        // This hands back the object's own list. Callers add address lines by mutating it, and
        // there is no setter.
        return postalAddress.getAdrLine();
    }

    /**
     * Sets the building number on a PostalAddress24 object.
     *
     * @param postalAddress  The PostalAddress24 object to modify
     * @param buildingNumber The building number to set
     */
    @Override
    public void setBldgNb(PostalAddress24 postalAddress, String buildingNumber) {
        postalAddress.setBldgNb(buildingNumber);
    }

    /**
     * Sets the street name on a PostalAddress24 object.
     *
     * @param postalAddress The PostalAddress24 object to modify
     * @param streetName    The street name to set
     */
    @Override
    public void setStrtNm(PostalAddress24 postalAddress, String streetName) {
        postalAddress.setStrtNm(streetName);
    }
}
