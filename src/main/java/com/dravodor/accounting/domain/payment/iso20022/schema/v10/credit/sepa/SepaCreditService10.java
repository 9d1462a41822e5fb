/*
 * Provides the SEPA variant of the v10 credit service by supplying a SepaCreditSchemaMapper built
 * from the country payment profile given at construction. Each getSchemaMapper call creates a new
 * mapper.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditService10;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version10.credit.CustomerCreditTransferInitiationV09;

/**
 * SEPA payment service for ISO20022 credit Schema 1.0.
 */
public class SepaCreditService10 extends CreditService10 {

    private final CountryPaymentProfile paymentProfile;


    /**
     * The countryVersion argument is the country payment profile that is later passed to every new
     * mapper.
     */
    public SepaCreditService10(CountryPaymentProfile countryVersion) {
        paymentProfile = countryVersion;
    }

    @Override
    protected PaymentSchemaMapper<CustomerCreditTransferInitiationV09> getSchemaMapper() {
        return new SepaCreditSchemaMapper(paymentProfile);
    }
}
