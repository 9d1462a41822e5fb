/*
 * Produces version 7 SEPA credit transfer XML: the SEPA address strategy feeds the schema mapper,
 * and the converter marshals the mapper's result using the data's country code and
 * original-character flag.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit;

import com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version7.credit.CustomerCreditTransferInitiationV07;

public class SepaCreditService7 extends SepaService {
    @Override
    public String getXML(SepaData sepaData) {
        final SepaCreditSchemaMapper mapper;
        final CustomerCreditTransferInitiationV07 pain;
        final SepaCreditSchemaConverter converter;

        // Mapper and converter are created anew on each call, so nothing is shared between
        // requests.
        mapper = new SepaCreditSchemaMapper(new CreditPostalAddressStrategyFactory().createForSepa());
        pain = mapper.toSchema(sepaData);

        converter = new SepaCreditSchemaConverter();
        return converter.toXml(pain, sepaData.getCountryIsoCode(), sepaData.getKeepOriginalCahars());
    }

}
