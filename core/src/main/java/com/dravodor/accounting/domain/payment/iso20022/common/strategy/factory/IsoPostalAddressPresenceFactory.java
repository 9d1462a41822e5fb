package com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;

public class IsoPostalAddressPresenceFactory {

	public static PostalAddressPresenceStrategy createForSepaDebitInitiatingParty(CountryPaymentProfile arg0) {
		throw new UnsupportedOperationException("IsoPostalAddressPresenceFactory.createForSepaDebitInitiatingParty");
	}

	public static PostalAddressPresenceStrategy createForSepaDebitCreditor(CountryPaymentProfile arg0) {
		throw new UnsupportedOperationException("IsoPostalAddressPresenceFactory.createForSepaDebitCreditor");
	}

	public static Object createForSepaCreditDebtor(CountryPaymentProfile arg0) {
		throw new UnsupportedOperationException("IsoPostalAddressPresenceFactory.createForSepaCreditDebtor");
	}
}
