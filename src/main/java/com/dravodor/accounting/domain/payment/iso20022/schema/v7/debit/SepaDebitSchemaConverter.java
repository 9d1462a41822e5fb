package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version7.debit.CustomerDirectDebitInitiationV06;
import iso.sepa.version7.debit.Document;
import iso.sepa.version7.debit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaDebitSchemaConverter {

	private static final String JAXB_CONTEXT_URL = "iso.sepa.version7.debit";
	private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.06 pain.008.001.06.xsd";

	/**
	 * Wraps the direct debit initiation in a Document root and marshals it, turning any JAXB
	 * failure into an EsbException.
	 */
	public String toXml(CustomerDirectDebitInitiationV06 data, String countryIsoCode, Boolean keepOriginalChars) {
		try {
			ObjectFactory factory = new ObjectFactory();

			Document doc = new Document();
			doc.setCstmrDrctDbtInitn(data);
			JAXBElement<Document> element = factory.createDocument(doc);

			return getAsString(element, countryIsoCode, keepOriginalChars);
		} catch (JAXBException e) {
			throw new EsbException(e);
		}
	}

	/**
	 * Create XML representation of the given SEPA document
	 *
	 * @param element
	 *            The XML data representation
	 * @param countryIsoCode
	 *            The country ISO code passed to the marshaller
	 * @param keepOriginalChars
	 *            Whether the original characters are kept
	 * @return the XML string of the document
	 * @throws JAXBException
	 *             If the constructing of the JAXBContext or the marshalling fails
	 */
	private String getAsString(JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars)
			throws JAXBException {
		StringWriter sw = new StringWriter();
		// The context is built on each call from the generated package, using the thread's context
		// class loader so the generated classes are found in that loader.
		JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
		// The marshaller gets the pain.008.001.06 schema location and the country and character
		// options from the caller.
		Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);
		marshaller.marshal(element, sw);
		return sw.toString();
	}

}
