/*
 * Builds the postal address strategy used for SEPA credit files. The SEPA profile group's default
 * address format mode decides how a location becomes an address, and a new
 * CreditPostalAddressBuilder is made for each location.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.PaymentProfileGroup;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version5.credit.PostalAddress6;

import java.util.function.Function;

public class CreditPostalAddressStrategyFactory {

    /**
     * A constructor reference, so each time it is applied it creates a separate builder for the
     * given LocationData.
     */
    private final static Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER = CreditPostalAddressBuilder::new;


    public PostalAddressStrategy<PostalAddress6> createForSepa() {
        return PostalAddressStrategies.toStrategy(PaymentProfileGroup.SEPA.getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
    }
}
