package com.dravodor.accounting.domain.payment.iso20022.common.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressBuilder;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategies;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import java.util.Map;
import java.util.function.Function;

/** Address strategies whose format mode depends on the country payment profile. */
public class IsoPostalAddressStrategies {

	/** the mode of the profile in the map, else the default mode */
	public static <T> PostalAddressStrategy<T> createStrategy(CountryPaymentProfile profile, Map<CountryPaymentProfile, AddressFormatMode> formatMap,
			AddressFormatMode defaultMode, Function<LocationData, ? extends PostalAddressBuilder<T>> builderFactory) {
		// Profiles missing from the map fall back to defaultMode. Add an entry to change one
		// country's address format without touching the others.
		AddressFormatMode mode = formatMap.getOrDefault(profile, defaultMode);
		// The mode only picks the strategy; each address is still built through builderFactory.
		return PostalAddressStrategies.toStrategy(mode, builderFactory);
	}
}
