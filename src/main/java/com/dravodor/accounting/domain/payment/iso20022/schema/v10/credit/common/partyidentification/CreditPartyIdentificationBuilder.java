/*
 * Supplies the generic party identification builder with the factory for the v10 credit schema
 * types PartyIdentification135 and PostalAddress24, so the builder's name and address calls fill
 * those objects.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.partyidentification;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPartyIdentificationBuilder;

import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PostalAddress24;

public class CreditPartyIdentificationBuilder extends IsoPartyIdentificationBuilder<PartyIdentification135, PostalAddress24> {

    public CreditPartyIdentificationBuilder() {
        super(new CreditPartyIdentificationFactory());
    }
}
