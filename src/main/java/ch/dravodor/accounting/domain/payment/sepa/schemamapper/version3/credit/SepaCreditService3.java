/*
 * Produces the credit transfer XML for a SepaData: SepaCreditSchemaMapper maps it to the schema
 * POJO tree, and SepaCreditSchemaConverter turns that tree into XML.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit;

import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

/**
 * Main service provider to generate XML from given input.
 */
public class SepaCreditService3 extends SepaService {

	@Override
	public String getXML(SepaData sepaData) {

		SepaCreditSchemaMapper mapper = new SepaCreditSchemaMapper();

		CustomerCreditTransferInitiationV03CH pain = mapper.toSchema(sepaData);

		SepaCreditSchemaConverter converter = new SepaCreditSchemaConverter();

		// The country ISO code is read from the same SepaData and passed to the converter along
		// with the mapped tree.
		String xml = converter.toXml(pain, sepaData.getCountryIsoCode());

		return xml;
	}
}
