/*
 * Chooses how v3 credit postal addresses are formatted. Each method wraps the shared
 * CreditPostalAddressBuilder constructor in a PostalAddressStrategy for one AddressFormatMode.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.postaladdress;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version3.credit.PostalAddress6;

import java.util.function.Function;

public class CreditPostalAddressStrategyFactory {

	/**
	 * Constructor reference that turns a LocationData into a CreditPostalAddressBuilder; it holds
	 * no state, so every strategy shares this one static instance.
	 */
	private static final Function<LocationData, PostalAddressBuilder<PostalAddress6>> POSTAL_ADDRESS_BUILDER =
			CreditPostalAddressBuilder::new;

	/**
	 * The mode is the default of the profile's group, not of the profile itself.
	 */
	public PostalAddressStrategy<PostalAddress6> create(CountryPaymentProfile profile) {
		return PostalAddressStrategies.toStrategy(profile.getProfileGroup().getDefaultAddressFormatMode(), POSTAL_ADDRESS_BUILDER);
	}

	/**
	 * Ignores every profile and always uses UNSTRUCTURED mode.
	 */
	public PostalAddressStrategy<PostalAddress6> createForUsTransfer() {
		return PostalAddressStrategies.toStrategy(AddressFormatMode.UNSTRUCTURED, POSTAL_ADDRESS_BUILDER);
	}

}
