/*
 * Produces the XML text for a credit transfer. `CreditSchemaMapper` first turns the payment data
 * into a version 3 credit transfer object tree, and `CreditSchemaConverter` then serializes that
 * tree to a string.
 */
package ch.dravodor.accounting.domain.payment.iso.schema.version3.credit;

import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;
import ch.dravodor.accounting.domain.payment.iso.PaymentTransferService;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentTransferData;

public class CreditService3 implements PaymentTransferService {
  @Override
  public String toXML(PaymentTransferData transferData) {
    CustomerCreditTransferInitiationV03CH pain = new CreditSchemaMapper().toSchema(transferData);
    return new CreditSchemaConverter().toXml(pain);
  }
}
