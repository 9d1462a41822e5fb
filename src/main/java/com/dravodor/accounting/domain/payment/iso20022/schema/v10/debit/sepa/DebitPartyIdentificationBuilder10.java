package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPartyIdentificationBuilder;

import iso.sepa.version10.debit.PartyIdentification135;
import iso.sepa.version10.debit.PostalAddress24;

/**
 * Builder for creating SEPA Debit specific party identification objects.
 * <p>
 * This class provides a type-safe implementation of {@link IsoPartyIdentificationBuilder}
 * for SEPA Debit party identification elements defined in the version 10 schema.
 * <p>
 * Example usage:
 * <pre>{@code
 * PartyIdentification135 party = new DebitPartyIdentificationBuilder10()
 *     .setName("ACME Corporation")
 *     .setPostalAddressBuilder(addressBuilder)
 *     .build();
 * }</pre>
 */
public class DebitPartyIdentificationBuilder10 extends IsoPartyIdentificationBuilder<PartyIdentification135, PostalAddress24> {

    /**
     * Creates a new DebitPartyIdentificationBuilder10 with the factory for SEPA Debit party identification objects.
     */
    public DebitPartyIdentificationBuilder10() {
        // The version-10 debit factory is bound here, so name and address setting in the shared
        // builder end up on PartyIdentification135 and PostalAddress24. Mixing in a builder from
        // another schema version would produce objects from the wrong package.
        super(new DebitPartyIdentificationFactory10());
    }
}
