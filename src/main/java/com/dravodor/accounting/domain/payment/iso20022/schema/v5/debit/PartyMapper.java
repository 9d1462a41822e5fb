/*
 * Maps party data into the debit schema's PartyIdentification43 in two shapes. One overload
 * carries the name and postal address; the other carries only the creditor scheme identifier taken
 * from the payment info. The postal address strategy given at construction turns the first
 * location into a PostalAddress6. Java picks the overload by the argument's static type, so the
 * caller's variable type decides which shape is produced.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit;

import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version5.debit.GenericPersonIdentification1;
import iso.sepa.version5.debit.Party11Choice;
import iso.sepa.version5.debit.PartyIdentification43;
import iso.sepa.version5.debit.PersonIdentification5;
import iso.sepa.version5.debit.PersonIdentificationSchemeName1Choice;
import iso.sepa.version5.debit.PostalAddress6;

import java.util.List;

public class PartyMapper {

    private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

    public PartyMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
        this.postalAddressStrategy = postalAddressStrategy;
    }


    /**
     * Returns null for a null party, so an optional party stays absent. The address comes from
     * mapPostalAddress6 and is null when there is no location.
     */
    public PartyIdentification43 getPartyIdentification43(PartyData dto) {
        if (dto == null) {
            return null;
        }
        PartyIdentification43 pojo = new PartyIdentification43();
        pojo.setNm(dto.getName());
        pojo.setPstlAdr(mapPostalAddress6(dto.getLocations()));
        return pojo;
    }

    private PostalAddress6 mapPostalAddress6(List<LocationData> locations) {
        if (locations == null || locations.isEmpty()) {
            return null;
        }
        // Only the first location is used; any later entries are ignored.
        LocationData location = locations.get(0);
        return postalAddressStrategy.getAddress(location).build();
    }

    /**
     * Builds Id/PrvtId/Othr holding the creditor ID under the proprietary scheme name SEPA, with
     * no name or address. getPartyData() must be non-null here.
     */
    public PartyIdentification43 getPartyIdentification43(PaymentInfoData lclDto) {
        if (lclDto == null) {
            return null;
        }
        PartyIdentification43 lclPojo = new PartyIdentification43();
        Party11Choice lclCreditorPerson = new Party11Choice();
        PersonIdentification5 lclCreditorID = new PersonIdentification5();
        GenericPersonIdentification1 lclGenericPersonIdentification1 = new GenericPersonIdentification1();
        lclGenericPersonIdentification1.setId(lclDto.getPartyData().getCreditorID());
        PersonIdentificationSchemeName1Choice lclSchemeName = new PersonIdentificationSchemeName1Choice();
        lclSchemeName.setPrtry("SEPA");
        lclGenericPersonIdentification1.setSchmeNm(lclSchemeName);
        lclCreditorID.getOthr().add(lclGenericPersonIdentification1);
        lclCreditorPerson.setPrvtId(lclCreditorID);
        lclPojo.setId(lclCreditorPerson);
        return lclPojo;
    }
}
