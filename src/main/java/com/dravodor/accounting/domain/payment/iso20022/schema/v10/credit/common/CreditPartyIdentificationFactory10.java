/*
 * Maps the generic party identification operations onto the version 10 credit types. It creates a
 * PartyIdentification135 and sets its name and its PostalAddress24 for
 * IsoPartyIdentificationBuilder.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPartyIdentificationFactory;

import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PostalAddress24;

public class CreditPartyIdentificationFactory10 implements IsoPartyIdentificationFactory<PartyIdentification135, PostalAddress24> {

    @Override
    public PartyIdentification135 createPartyIdentification() {
        return new PartyIdentification135();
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
