/*
 * Binds the shared ISO party identification builder to the version 10 credit types by passing it a
 * CreditPartyIdentificationFactory10.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPartyIdentificationBuilder;

import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PostalAddress24;

public class CreditPartyIdentificationBuilder10 extends IsoPartyIdentificationBuilder<PartyIdentification135, PostalAddress24> {

    public CreditPartyIdentificationBuilder10() {
        super(new CreditPartyIdentificationFactory10());
    }
}
