/*
 * Turns PartyData into a version 2 credit PartyIdentification8 carrying the name and, when
 * locations exist, a postal address produced by the strategy given at construction.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version2.credit.PartyIdentification8;
import iso.sepa.version2.credit.PostalAddress1;

import java.util.List;

public class PartyMapper {

    private final PostalAddressStrategy<PostalAddress1> postalAddressStrategy;

    public PartyMapper(PostalAddressStrategy<PostalAddress1> postalAddressStrategy) {
        this.postalAddressStrategy = postalAddressStrategy;
    }

    private PostalAddress1 mapPostalAddress1(List<LocationData> locations) {

        // Null or empty locations give no PstlAdr element. Only the first location is used, and
        // any further ones are ignored.
        if (locations == null || locations.isEmpty()) {
            return null;
        }

        LocationData location = locations.get(0);

        return postalAddressStrategy.getAddress(location).build();
    }

    public PartyIdentification8 getPartyIdentification8(PartyData dto) {
        // A null party yields null, so the caller receives no party element.
        if (dto == null)
            return null;

        PartyIdentification8 pojo = new PartyIdentification8();

        pojo.setNm(dto.getName());
        pojo.setPstlAdr(mapPostalAddress1(dto.getLocations()));

        return pojo;
    }
}
