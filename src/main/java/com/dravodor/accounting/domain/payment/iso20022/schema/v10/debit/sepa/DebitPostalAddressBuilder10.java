package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.iso20022.common.builder.IsoPostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;

import iso.sepa.version10.debit.PostalAddress24;

/**
 * Builder for version 10 SEPA Debit PostalAddress24 objects.
 * <p>
 * This class extends {@link IsoPostalAddressBuilder} to provide SEPA-specific functionality
 * for creating postal address objects used in SEPA Debit transactions according to ISO20022 version 10 schema.
 */
public class DebitPostalAddressBuilder10 extends IsoPostalAddressBuilder<PostalAddress24> {

    /**
     * Creates a new DebitPostalAddressBuilder10 with the provided location data.
     *
     * @param location The location data containing address information
     */
    public DebitPostalAddressBuilder10(LocationData location) {
        // The version-10 debit address factory is bound here, so the shared builder fills
        // PostalAddress24 from the given location.
        super(new DebitPostalAddressFactory10(), location);
    }
}
