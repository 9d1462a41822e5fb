/*
 * Produces the XML for direct debit data: SepaDebitSchemaMapper builds the schema object, then
 * SepaDebitSchemaConverter marshals it using the data's country ISO code. New instances of both
 * are created on each call.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit;

import ch.sepa.version3.debit.CustomerDirectDebitInitiationV02CH;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

public class SepaDebitService3 extends SepaService {

  public String getXML(SepaData sepaData) {
    SepaDebitSchemaMapper mapper = new SepaDebitSchemaMapper();
    CustomerDirectDebitInitiationV02CH pain = mapper.toSchema(sepaData);
    SepaDebitSchemaConverter converter = new SepaDebitSchemaConverter();
    return converter.toXml(pain, sepaData.getCountryIsoCode());
  }
}
