package com.dravodor.accounting.domain.payment.iso20022.sepa;

import com.dravodor.base.configuration.Configuration;
import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import java.util.Optional;

public class IsoSepaCreditTransferUtils {

	public static Optional<Boolean> getBatchBookingValue(CountryPaymentProfile arg0, Configuration arg1) {
		throw new UnsupportedOperationException("IsoSepaCreditTransferUtils.getBatchBookingValue");
	}
}
