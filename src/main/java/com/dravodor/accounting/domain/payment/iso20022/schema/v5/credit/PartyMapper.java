/*
 * Turns a party record into the schema's party identification, carrying over the name and at most
 * one postal address, which the injected address strategy builds from the first listed location.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version5.credit.PartyIdentification43;
import iso.sepa.version5.credit.PostalAddress6;

import java.util.List;

public class PartyMapper {

	private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

	public PartyMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
		
		this.postalAddressStrategy = postalAddressStrategy;
	}

	private PostalAddress6 mapPostalAddress6 (List<LocationData> locations) {
		
		// A null or empty location list gives a null address, so no postal address is set on the
		// party.
		if (locations == null || locations.isEmpty())
			return null;

		// Only the first location is used, and any later ones are ignored.
		LocationData location = locations.get(0);
		
		return postalAddressStrategy.getAddress(location).build();
	}

    public PartyIdentification43 getPartyIdentification43 (PartyData dto) {
    	
        // A null party gives null, so whichever debtor, creditor or initiating-party element the
        // caller sets from it stays unset.
        if (dto == null)
            return null;

        PartyIdentification43 pojo = new PartyIdentification43();
        
		pojo.setNm(dto.getName());

		pojo.setPstlAdr(mapPostalAddress6(dto.getLocations()));

		return pojo;
    }

}
