/*
 * Builds the postal address strategy used for version 5 SEPA direct debit files by pairing the
 * SEPA profile group's default address format mode with a builder that makes debit PostalAddress6
 * objects.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.PaymentProfileGroup;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version5.debit.PostalAddress6;

import java.util.function.Function;

public class DebitPostalAddressStrategyFactory {

    /**
     * This is a constructor reference, so each location passed in gets a new
     * DebitPostalAddressBuilder.
     */
    private static final Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER = DebitPostalAddressBuilder::new;

    public PostalAddressStrategy<PostalAddress6> createForSepa() {
        return PostalAddressStrategies.toStrategy(PaymentProfileGroup.SEPA.getDefaultAddressFormatMode(),
                POSTAL_ADDRESS_BUILDER);
    }
}
