/*
 * Provides the foreign-payment variant of the v10 credit service by supplying a
 * ForeignPaymentCreditSchemaMapper built from the country payment profile given at construction.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.foreign;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditService10;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version10.credit.CustomerCreditTransferInitiationV09;

/**
 * Foreign payment service for ISO20022 credit Schema 1.0.
 */
public class ForeignPaymentCreditService10 extends CreditService10 {

    private final CountryPaymentProfile paymentProfile;

    public ForeignPaymentCreditService10(CountryPaymentProfile paymentProfile) {
        this.paymentProfile = paymentProfile;
    }

    /**
     * @return implementation of {@link PaymentSchemaMapper} for foreign payments
     */
    @Override
    protected PaymentSchemaMapper<CustomerCreditTransferInitiationV09> getSchemaMapper() {
        // Each call creates a new mapper, and with it a new foreign-payment mapping context for
        // the stored profile.
        return new ForeignPaymentCreditSchemaMapper(paymentProfile);
    }
}
