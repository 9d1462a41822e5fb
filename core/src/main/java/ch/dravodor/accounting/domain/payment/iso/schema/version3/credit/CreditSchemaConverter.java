package ch.dravodor.accounting.domain.payment.iso.schema.version3.credit;

import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;

public class CreditSchemaConverter {

	public String toXml(CustomerCreditTransferInitiationV03CH customerCreditTransferInitiationV03CH) {
		throw new UnsupportedOperationException("CreditSchemaConverter.toXml");
	}
}
