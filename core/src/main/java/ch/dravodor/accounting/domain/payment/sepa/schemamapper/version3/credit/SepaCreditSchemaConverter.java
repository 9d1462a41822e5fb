package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit;

import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;

public class SepaCreditSchemaConverter {

	public String toXml(CustomerCreditTransferInitiationV03CH customerCreditTransferInitiationV03CH, String string) {
		throw new UnsupportedOperationException("SepaCreditSchemaConverter.toXml");
	}
}
