/*
 * Runs the version 2 credit export for one country profile. getXML builds a SepaCreditSchemaMapper
 * with the profile and the postal address strategy that CreditPostalAddressStrategyFactory creates
 * for it, then maps the SepaData to Pain00100102. SepaCreditSchemaConverter then marshals it using
 * the data's country ISO code and keep-original-characters flag. Mapper and converter are created
 * anew per call, so only the profile is kept between calls.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version2.credit.Pain00100102;

/**
 * Generates XML with SEPA credit transfer information for the given country payment profile.
 */
public class SepaCreditService2 extends SepaService {

    private final CountryPaymentProfile paymentProfile;

    public SepaCreditService2(CountryPaymentProfile paymentProfile) {
        this.paymentProfile = paymentProfile;
    }

    public String getXML(SepaData sepaData) {
        SepaCreditSchemaMapper mapper = new SepaCreditSchemaMapper(paymentProfile, new CreditPostalAddressStrategyFactory().create(paymentProfile));
        Pain00100102 pain = mapper.toSchema(sepaData);

        SepaCreditSchemaConverter converter = new SepaCreditSchemaConverter();

        return converter.toXml(pain, sepaData.getCountryIsoCode(), sepaData.getKeepOriginalCahars());
    }
}
