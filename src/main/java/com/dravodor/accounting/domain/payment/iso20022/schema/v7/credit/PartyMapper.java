/*
 * Maps a party's name and first location into a version 7 credit PartyIdentification43, building
 * the postal address through the strategy given at construction.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version7.credit.PartyIdentification43;
import iso.sepa.version7.credit.PostalAddress6;

import java.util.List;

public class PartyMapper {

    private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

    public PartyMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        this.postalAddressStrategy = postalAddressStrategy;
    }

    /**
     * Only the first location is used. A null or empty list returns null, which leaves the party
     * without a postal address.
     */
    private PostalAddress6 mapPostalAddress6(final List<LocationData> locations) {
        if (locations != null && !locations.isEmpty()) {
            final LocationData location = locations.get(0);

            // The strategy picks a builder for this location, and build() returns the finished
            // address.
            return postalAddressStrategy.getAddress(location).build();
        }

        return null;
    }

    public PartyIdentification43 getPartyIdentification43(final PartyData dto) {

        // A missing party yields null, so the caller's party field stays unset.
        if (dto == null) {
            return null;
        }

        final PartyIdentification43 pojo;

        pojo = new PartyIdentification43();
        pojo.setNm(dto.getName());
        pojo.setPstlAdr(mapPostalAddress6(dto.getLocations()));

        return pojo;
    }
}
