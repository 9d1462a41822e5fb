/*
 * Credit transfer service for SEPA payments: it keeps the country profile given at construction
 * and gives CreditService3 a new SepaCreditSchemaMapper for that profile on each request.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.CreditService3;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version3.credit.CustomerCreditTransferInitiationV03;

public class SepaCreditService3 extends CreditService3 {

    private final CountryPaymentProfile paymentProfile;

    public SepaCreditService3(CountryPaymentProfile paymentProvile) {
        this.paymentProfile = paymentProvile;
    }

    /**
     * Each call builds a new mapper, so the ISoftware flag is read again every time.
     */
    protected PaymentSchemaMapper<CustomerCreditTransferInitiationV03> getSchemaMapper() {
        return new SepaCreditSchemaMapper(paymentProfile);
    }
}
