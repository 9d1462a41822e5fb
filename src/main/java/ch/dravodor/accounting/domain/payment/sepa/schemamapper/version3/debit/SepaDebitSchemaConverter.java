/*
 * Serializes a direct debit initiation object to an XML string. It wraps the object in the
 * schema's Document root and marshals it with JAXB, using a marshaller that SepaHelper configures
 * from the country code and the schema location. JAXB failures reach the caller as EsbException.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit;

import ch.sepa.version3.debit.CustomerDirectDebitInitiationV02CH;
import ch.sepa.version3.debit.Document;
import ch.sepa.version3.debit.ObjectFactory;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaDebitSchemaConverter {

	private static final String JAXB_CONTEXT_URL = "ch.sepa.version3.debit";	
	private static final String SCHEMA_LOCATION = "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.01.xsd pain.008.001.02.ch.01.xsd";

	public String toXml(CustomerDirectDebitInitiationV02CH data, String countryIsoCode) {

		try {
			ObjectFactory factory = new ObjectFactory();
			Document doc = new Document();
			doc.setCstmrDrctDbtInitn(data);
			JAXBElement<Document> element = factory.createDocument(doc);
			return getAsString(element,countryIsoCode);

		}
		catch (JAXBException e) {
			// EsbException must be unchecked, because toXml declares no throws clause; it wraps
			// the JAXBException.
			throw new EsbException(e);
		} 
	}

	private String getAsString(JAXBElement<Document> element, String countryIsoCode) throws JAXBException {
		StringWriter sw = new StringWriter();
		// A new context is built on each call, and it loads the generated classes of that package
		// through the current thread's context class loader.
		final JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
		Marshaller marshaller = SepaHelper.getMarshaller(context,countryIsoCode,SCHEMA_LOCATION);
		marshaller.marshal(element, sw);
		return sw.toString();
	}

}
