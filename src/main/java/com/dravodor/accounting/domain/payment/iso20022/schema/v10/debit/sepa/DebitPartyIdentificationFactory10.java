package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.iso20022.common.factory.IsoPartyIdentificationFactory;

import iso.sepa.version10.debit.PartyIdentification135;
import iso.sepa.version10.debit.PostalAddress24;

/**
 * Factory implementation for creating SEPA Debit specific party identification objects.
 * <p>
 * This factory implements the {@link IsoPartyIdentificationFactory} interface for SEPA Debit
 * party identification elements defined in the version 10 schema.
 * It is used by the {@link DebitPartyIdentificationBuilder10} to create and initialize
 * SEPA Debit party identification objects.
 */
public class DebitPartyIdentificationFactory10 implements IsoPartyIdentificationFactory<PartyIdentification135, PostalAddress24> {

    /**
     * Creates a new PartyIdentification135 object for SEPA Debit.
     *
     * @return a new, empty PartyIdentification135 object
     */
    @Override
    public PartyIdentification135 createPartyIdentification() {
        // Each call returns a fresh object, so parties built from the same factory never share
        // state.
        return new PartyIdentification135();
    }

    /**
     * Sets the name of the party in the party identification object.
     *
     * @param id   the party identification object
     * @param name the name of the party to set
     */
    @Override
    public void setNm(PartyIdentification135 id, String name) {
        // This passes the name through without trimming or length checks, so any limits must be
        // applied upstream.
        id.setNm(name);
    }

    /**
     * Sets the postal address of the party in the party identification object.
     *
     * @param id            the party identification object
     * @param postalAddress the postal address object to set
     */
    @Override
    public void setPstlAdr(PartyIdentification135 id, PostalAddress24 postalAddress) {
        // This replaces any address already set. Passing null clears the address element.
        id.setPstlAdr(postalAddress);
    }
}
