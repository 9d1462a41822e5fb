/*
 * Serialises a CustomerDirectDebitInitiationV04 to XML text. The object is placed in a Document
 * root, wrapped by ObjectFactory into a JAXBElement and marshalled into a StringWriter. SepaHelper
 * sets up the marshaller from the country ISO code, the schema location and the
 * keep-original-characters flag.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version5.debit.CustomerDirectDebitInitiationV04;
import iso.sepa.version5.debit.Document;
import iso.sepa.version5.debit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaDebitSchemaConverter
{
	private static final String JAXB_CONTEXT_URL = "iso.sepa.version5.debit";
	/**
	 * The namespace and the xsd file name, separated by a space, which is the pair format of an
	 * XML schema location hint.
	 */
	private static final String SCHEMA_LOCATION =
			"urn:iso:std:iso:20022:tech:xsd:pain.008.001.04" + " " + "pain.008.001.04" + ".xsd";

	public String toXml(CustomerDirectDebitInitiationV04 data, String countryIsoCode, Boolean keepOriginalChars)
	{
		try
		{
			ObjectFactory factory = new ObjectFactory();
			Document doc = new Document();
			doc.setCstmrDrctDbtInitn(data);
			JAXBElement<Document> element = factory.createDocument(doc);
			return this.getAsString(element, countryIsoCode, keepOriginalChars);
		}
		catch (JAXBException e)
		{
			// JAXB failures are rethrown as EsbException. toXml declares no checked exception, so
			// EsbException must be unchecked.
			throw new EsbException(e);
		}
	}

	private String getAsString(final JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars)
			throws JAXBException
	{
		StringWriter sw = new StringWriter();
		// A new JAXBContext is built on every call and loads the generated classes through the
		// current thread's context class loader.
		JAXBContext context =
				JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
		Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);
		marshaller.marshal(element, sw);
		return sw.toString();
	}
}
