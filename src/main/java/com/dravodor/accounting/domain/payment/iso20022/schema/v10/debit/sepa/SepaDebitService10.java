/*
 * Plugs a country-specific schema mapper into DebitService10. The profile given at construction is
 * kept and passed to a new SepaDebitSchemaMapper each time the overridden getSchemaMapper hook is
 * called.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version10.debit.CustomerDirectDebitInitiationV08;

/**
 * Generates SEPA direct debit XML using the schema mapper for the given country profile.
 */
public class SepaDebitService10 extends DebitService10 {

    private final CountryPaymentProfile countrySchema;

    public SepaDebitService10(CountryPaymentProfile countrySchema) {
        this.countrySchema = countrySchema;
    }

    @Override
    protected PaymentSchemaMapper<CustomerDirectDebitInitiationV08> getSchemaMapper() {
        // A new mapper is built on every call, so nothing is cached between calls.
        return new SepaDebitSchemaMapper(countrySchema);
    }
}
