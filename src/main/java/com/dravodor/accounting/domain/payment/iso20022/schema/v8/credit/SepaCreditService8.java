/*
 * Produces pain.001.001.08 credit transfer XML from SepaData in two steps. First, the mapper,
 * given the SEPA credit postal address strategy, builds the schema object; then the converter
 * marshals it using the data's country code and keep-original-characters flag.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit;

import com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version8.credit.CustomerCreditTransferInitiationV08;

public class SepaCreditService8 extends SepaService {

  public String getXML(SepaData sepaData) {

    // A new strategy and mapper are created on each call, so no mapping state carries over between
    // calls.
    CustomerCreditTransferInitiationV08 pain = new SepaCreditSchemaMapper(new CreditPostalAddressStrategyFactory().createForSepa()).toSchema(sepaData);
    return new SepaCreditSchemaConverter().toXml(pain, sepaData.getCountryIsoCode(), sepaData.getKeepOriginalCahars());
  }

}
