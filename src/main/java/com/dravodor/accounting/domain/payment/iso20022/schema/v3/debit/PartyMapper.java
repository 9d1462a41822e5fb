/*
 * Maps party data into ISO version 3 direct-debit party identifications, using an injected postal
 * address strategy for addresses.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version3.debit.GenericPersonIdentification1;
import iso.sepa.version3.debit.Party6Choice;
import iso.sepa.version3.debit.PartyIdentification32;
import iso.sepa.version3.debit.PersonIdentification5;
import iso.sepa.version3.debit.PersonIdentificationSchemeName1Choice;
import iso.sepa.version3.debit.PostalAddress6;

import java.util.List;

public class PartyMapper {
    
    private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

    /**
     * The strategy is stored once and used for every address this mapper builds.
     */
    public PartyMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        this.postalAddressStrategy = postalAddressStrategy;
    }

    /**
     * Null input gives null; otherwise the name is copied and the address is built from the
     * locations.
     */
    public PartyIdentification32 getPartyIdentification32(PartyData dto) {
        if (dto == null) {
            return null;
        }

        PartyIdentification32 pojo = new PartyIdentification32();
        pojo.setNm(dto.getName());
        pojo.setPstlAdr(mapPostalAddress6(dto.getLocations()));
        
        return pojo;
    }
    
    /**
     * Only the first location is used; null or empty lists leave the postal address unset rather
     * than empty.
     */
    private PostalAddress6 mapPostalAddress6(List<LocationData> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }
        
        LocationData location = locations.get(0);
        return postalAddressStrategy.getAddress(location).build();
    }

    /**
     * This overload sets no name or address, only the creditor ID from the party data, placed
     * under private identification with the proprietary scheme SEPA.
     */
    public PartyIdentification32 getPartyIdentification32(PaymentInfoData data) {
        if (data == null) {
            return null;
        }
        
        PartyIdentification32 result = new PartyIdentification32();
        Party6Choice id = new Party6Choice();
        PersonIdentification5 pi = new PersonIdentification5();
        GenericPersonIdentification1 gpi = new GenericPersonIdentification1();
        gpi.setId(data.getPartyData().getCreditorID());
        PersonIdentificationSchemeName1Choice piSchme = new PersonIdentificationSchemeName1Choice();
        piSchme.setPrtry("SEPA");
        gpi.setSchmeNm(piSchme);
        pi.getOthr().add(gpi);
        id.setPrvtId(pi);
        result.setId(id);
        
        return result;
    }

}
