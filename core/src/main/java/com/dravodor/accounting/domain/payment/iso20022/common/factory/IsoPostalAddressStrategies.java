package com.dravodor.accounting.domain.payment.iso20022.common.factory;

import com.dravodor.framework.domain.payment.sepa.schema.AddressFormatMode;
import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import java.util.function.Function;
import java.util.Map;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

public class IsoPostalAddressStrategies {

	public static PostalAddressStrategy createStrategy(CountryPaymentProfile arg0, Map<CountryPaymentProfile,AddressFormatMode> arg1, AddressFormatMode arg2, Function arg3) {
		throw new UnsupportedOperationException("IsoPostalAddressStrategies.createStrategy");
	}
}
