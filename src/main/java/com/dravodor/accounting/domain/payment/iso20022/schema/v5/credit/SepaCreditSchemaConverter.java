/*
 * Serialises a credit-transfer initiation into an XML string. toXml wraps the data in a schema
 * Document and its root element, then getAsString builds a JAXB context for the generated package,
 * takes a marshaller that SepaHelper configures with the country code, schema location and
 * character flag, and writes into an in-memory writer. Any JAXBException comes back as an
 * EsbException.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version5.credit.CustomerCreditTransferInitiationV05;
import iso.sepa.version5.credit.Document;
import iso.sepa.version5.credit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaCreditSchemaConverter {

	private static final String JAXB_CONTEXT_URL = "iso.sepa.version5.credit";
	/**
	 * Namespace and file name are joined by one space, the pair form an xsi:schemaLocation value
	 * uses.
	 */
	private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05 "+"pain.001.001.05.xsd";

	public String toXml (CustomerCreditTransferInitiationV05 data, String countryIsoCode, Boolean keepOriginalChars) {

		try {
			
			ObjectFactory factory = new ObjectFactory();

			Document doc = new Document();
			doc.setCstmrCdtTrfInitn(data);

			// The factory call supplies the root element name under which the Document is
			// marshalled.
			JAXBElement<Document> element = factory.createDocument(doc);

			return getAsString(element, countryIsoCode, keepOriginalChars);

		} catch (JAXBException e) {
			throw new EsbException(e);
		}
	}

	private String getAsString(JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars) throws JAXBException {
		StringWriter sw = new StringWriter();
		// A new context is built on every call, and the thread's context class loader is used to
		// find the generated schema classes.
		JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());

		Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);

		marshaller.marshal(element, sw);

		return sw.toString();
	}

}
