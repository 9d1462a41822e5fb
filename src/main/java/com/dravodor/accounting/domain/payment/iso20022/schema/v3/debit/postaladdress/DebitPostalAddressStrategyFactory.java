/*
 * Supplies the postal address strategy used by the SEPA debit mapper by pairing the SEPA profile
 * group's default address format mode with a builder for debit PostalAddress6.
 * PostalAddressStrategies.toStrategy decides how those two are combined.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.PaymentProfileGroup;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version3.debit.PostalAddress6;

import java.util.function.Function;

public class DebitPostalAddressStrategyFactory {

	/**
	 * Creates a new DebitPostalAddressBuilder for each LocationData it is applied to.
	 */
	private static final Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER =
			DebitPostalAddressBuilder::new;

	public PostalAddressStrategy<PostalAddress6> createForSepa() {
		// Each call builds a new strategy, so every mapper built from it formats addresses in the
		// SEPA default mode.
		return PostalAddressStrategies.toStrategy(PaymentProfileGroup.SEPA.getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
	}

}
