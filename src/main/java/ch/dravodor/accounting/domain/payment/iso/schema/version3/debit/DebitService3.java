/*
 * Produces the debit-initiation XML in two steps: DebitSchemaMapper builds the schema object tree,
 * then DebitSchemaConverter serializes it. Both are created anew on each call.
 */
package ch.dravodor.accounting.domain.payment.iso.schema.version3.debit;

import ch.dravodor.accounting.domain.payment.iso.PaymentTransferService;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentTransferData;

public class DebitService3 implements PaymentTransferService {

  @Override
  public String toXML(PaymentTransferData transferData) {

    var pain = new DebitSchemaMapper()
        .toSchema(transferData);

    return new DebitSchemaConverter()
        .toXml(pain);

  }

}
