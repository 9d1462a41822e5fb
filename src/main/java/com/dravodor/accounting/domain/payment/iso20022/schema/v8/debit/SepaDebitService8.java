/*
 * Produces version 8 SEPA direct-debit XML. Each getXML call maps the SepaData with a new mapper
 * using the debit SEPA address strategy, then serialises the result using the country code and
 * original-characters flag from the same SepaData.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit;

import com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit.postaladdress.DebitPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version8.debit.CustomerDirectDebitInitiationV07;

public class SepaDebitService8 extends SepaService {

    @Override
    public String getXML(SepaData sepaData) {

        CustomerDirectDebitInitiationV07 pain = new SepaDebitSchemaMapper(new DebitPostalAddressStrategyFactory().createForSepa()).toSchema(sepaData);
        return new SepaDebitSchemaConverter().toXml(pain, sepaData.getCountryIsoCode(), sepaData.getKeepOriginalCahars());
    }

}
