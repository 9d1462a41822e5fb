/*
 * Converts one transfer group into XML text, which the exporter then encodes as UTF-8.
 */
package ch.dravodor.accounting.domain.payment.iso;

import ch.dravodor.accounting.domain.payment.iso.data.PaymentTransferData;

@FunctionalInterface
public interface PaymentTransferService {

  String toXML(PaymentTransferData paymentTransferData);
}
