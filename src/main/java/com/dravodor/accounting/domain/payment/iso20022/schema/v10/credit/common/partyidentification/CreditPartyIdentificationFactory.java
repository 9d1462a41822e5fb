/*
 * Adapts the v10 credit schema's PartyIdentification135 to the generic party identification
 * factory interface. The shared builder asks it for a fresh instance, then writes the name and the
 * postal address through these methods. Each method delegates directly to the schema object's own
 * setter.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.partyidentification;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPartyIdentificationFactory;

import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PostalAddress24;

public class CreditPartyIdentificationFactory implements IsoPartyIdentificationFactory<PartyIdentification135, PostalAddress24> {

    @Override
    public PartyIdentification135 createPartyIdentification() {
        return new PartyIdentification135();  // NOSONAR
    }

    @Override
    public void setNm(PartyIdentification135 id, String name) {
        id.setNm(name);
    }

    @Override
    public void setPstlAdr(PartyIdentification135 id, PostalAddress24 postalAddress) {
        id.setPstlAdr(postalAddress);
    }
}
