/*
 * Produces credit-transfer XML from SEPA data. It builds the SEPA postal-address strategy, maps
 * the data into the schema tree, and then marshals that tree using the data's country code and
 * character flag. Each call creates a new mapper and converter.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit;

import com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version5.credit.CustomerCreditTransferInitiationV05;

public class SepaCreditService5 extends SepaService {
    public String getXML(SepaData sepaData) {
        SepaCreditSchemaMapper mapper = new SepaCreditSchemaMapper(new CreditPostalAddressStrategyFactory().createForSepa());
        CustomerCreditTransferInitiationV05 pain = mapper.toSchema(sepaData);
        SepaCreditSchemaConverter converter = new SepaCreditSchemaConverter();

        String xml = converter.toXml(pain, sepaData.getCountryIsoCode(),sepaData.getKeepOriginalCahars());

        return xml;
    }
}
