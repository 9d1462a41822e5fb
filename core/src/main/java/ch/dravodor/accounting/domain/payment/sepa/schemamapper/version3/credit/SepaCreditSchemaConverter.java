/*
 * Serialises a credit transfer initiation to an XML string. The data goes into a Document, the
 * ObjectFactory wraps it as the root element, and a marshaller that SepaHelper builds for the
 * given country and schema location writes the result into a StringWriter. A new JAXB context is
 * created on every call.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit;

import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;
import ch.sepa.version3.credit.Document;
import ch.sepa.version3.credit.ObjectFactory;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/** Serialises a Swiss SEPA credit transfer initiation into pain.001.001.03.ch.02 XML. */
public class SepaCreditSchemaConverter {

	private static final String JAXB_CONTEXT_URL = "ch.sepa.version3.credit";

	private static final String SCHEMA_LOCATION =
			"http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd pain.001.001.03.ch.02.xsd";

	public String toXml(CustomerCreditTransferInitiationV03CH data, String countryIsoCode) {
		try {
			Document doc = new Document();
			doc.setCstmrCdtTrfInitn(data);
			JAXBElement<Document> element = new ObjectFactory().createDocument(doc);
			StringWriter sw = new StringWriter();
			// The context path is resolved through the current thread's context class loader, so
			// the generated classes must be visible to that loader.
			JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
			// countryIsoCode is used only here, where it is handed to SepaHelper along with the
			// schema location to configure the marshaller.
			Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION);
			marshaller.marshal(element, sw);
			return sw.toString();
		} catch (JAXBException e) {
			// Wrapping in the unchecked EsbException keeps JAXBException out of the method
			// signature.
			throw new EsbException(e);
		}
	}
}
