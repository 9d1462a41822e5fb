/*
 * Produces SPS 2025 credit transfer XML: the SEPA data is first mapped into the schema object
 * tree, then marshalled with the data's country code. A new mapper and converter are created on
 * each call.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.credit;

import ch.sepa.sps2025.credit.CustomerCreditTransferInitiationV09;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

public class SepaCreditServiceSps2025 extends SepaService {
  
  @Override
  public String getXML(SepaData sepaData) {
    SepaCreditSchemaMapper mapper = new SepaCreditSchemaMapper();
    CustomerCreditTransferInitiationV09 pain = mapper.toSchema(sepaData);
    SepaCreditSchemaConverter converter = new SepaCreditSchemaConverter();
    return converter.toXml(pain, sepaData.getCountryIsoCode());
  }
}
