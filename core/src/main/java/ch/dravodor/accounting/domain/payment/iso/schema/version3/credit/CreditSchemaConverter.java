/*
 * Wraps a credit transfer initiation in its Document, turns that into the root element through the
 * generated ObjectFactory, and serialises it with the inherited getAsString. That call gets the
 * JAXB context path and the schema location below.
 */
package ch.dravodor.accounting.domain.payment.iso.schema.version3.credit;

import ch.dravodor.accounting.domain.payment.iso.schema.DataSchemaConverter;
import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;
import ch.sepa.version3.credit.Document;
import ch.sepa.version3.credit.ObjectFactory;

import com.dravodor.base.esb.EsbException;

import javax.xml.bind.JAXBException;

/** Serialises a Swiss credit transfer initiation into pain.001.001.03.ch.02 XML. */
public class CreditSchemaConverter extends DataSchemaConverter {

	/**
	 * Package of the generated JAXB classes, used as the context path.
	 */
	private static final String JAXB_CONTEXT_URL = "ch.sepa.version3.credit";

	/**
	 * Namespace URI and schema file name, separated by a blank, as a schemaLocation pair.
	 */
	private static final String SCHEMA_LOCATION =
			"http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd pain.001.001.03.ch.02.xsd";

	public String toXml(CustomerCreditTransferInitiationV03CH data) {
		try {
			Document doc = new Document();
			doc.setCstmrCdtTrfInitn(data);
			return getAsString(new ObjectFactory().createDocument(doc), JAXB_CONTEXT_URL, SCHEMA_LOCATION);
		} catch (JAXBException e) {
			// JAXB failures come out as the unchecked EsbException, so toXml declares no checked
			// exception.
			throw new EsbException(e);
		}
	}
}
