/*
 * Collects a party's name, an optional postal address and an optional identification, then build
 * writes only the parts that are present into a new PartyIdentification32. The name comes from one
 * of three constructors. The address is derived from the first LocationData of a PartyData and
 * formatted by PostalAddressBuilder3 in the chosen mode.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version3.credit.Party6Choice;
import iso.sepa.version3.credit.PartyIdentification32;
import iso.sepa.version3.credit.PostalAddress6;

import java.util.List;

/**
 * Builder for PartyIdentification32
 */
public class PartyIdentificationBuilder3 {

    /**
     * Null or null-string names are left out of the built party.
     */
    private String name;
    /**
     * Null means no PstlAdr is written.
     */
    private PostalAddress6 postalAddress;
    /**
     * Null means no Id is written.
     */
    private Party6Choice id;

    public PartyIdentificationBuilder3(PartyData dto) {
        if (dto == null) {
            throw new IllegalArgumentException("PartyData cannot be null");
        }

        name = dto.getName();
    }

    public PartyIdentificationBuilder3(PaymentInfoData dto) {
        if (dto == null) {
            throw new IllegalArgumentException("PartyInfoData cannot be null");
        }

        name = dto.getPartyData().getName();
    }

    public PartyIdentificationBuilder3(String name) {
        this.name = name;
    }

    /**
     * This changes only the stored name, so it must be called before build to affect the result.
     */
    public PartyIdentificationBuilder3 withUpperCaseName() {
        if (name != null) {
            name = StringMapper.toUpperCase(name);
        }
        return this;
    }

    /**
     * Both address methods overwrite the same field, so the last one called wins. A null PartyData
     * or one without locations resets the address to null.
     */
    public PartyIdentificationBuilder3 withUnstructuredPostalAddress(PartyData partyData) {
        postalAddress = mapPostalAddress(partyData, AddressFormatMode.UNSTRUCTURED);
        return this;
    }

    public PartyIdentificationBuilder3 withStructuredPostalAddress(PartyData partyData) {
        postalAddress = mapPostalAddress(partyData, AddressFormatMode.STRUCTURED);
        return this;
    }

    public PartyIdentificationBuilder3 withId(Party6Choice id) {
        this.id = id;
        return this;
    }

    public PartyIdentification32 build() {
        PartyIdentification32 result = new PartyIdentification32();
        if (!StringMapper.isNullString(name)) {
            result.setNm(name);
        }
        if (postalAddress != null) {
            result.setPstlAdr(postalAddress);
        }
        if (id != null) {
            result.setId(id);
        }
        return result;
    }

    private PostalAddress6 mapPostalAddress(PartyData dto,
                                            AddressFormatMode formatMode) {
        if (dto == null) {
            return null;
        }
        List<LocationData> locations = dto.getLocations();
        // Only the first location is used; a null or empty list gives no address.
        return locations != null && !locations.isEmpty()
                ? new PostalAddressBuilder3(locations.get(0))
                .setFormatMode(formatMode)
                .build() : null;
    }

}
