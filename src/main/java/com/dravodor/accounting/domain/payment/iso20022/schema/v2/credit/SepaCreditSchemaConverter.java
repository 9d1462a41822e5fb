/*
 * Wraps a filled Pain00100102 in a Document, turns it into a JAXB root element through the
 * generated ObjectFactory and marshals it to a string. Marshaller settings come from
 * SepaHelper.getMarshaller, using the country code, schema location and keep-original-characters
 * flag. JAXBException is rethrown as the unchecked EsbException.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v2.credit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version2.credit.Document;
import iso.sepa.version2.credit.ObjectFactory;
import iso.sepa.version2.credit.Pain00100102;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Marshals a pain.001.001.02 credit transfer initiation to XML.
 */
public class SepaCreditSchemaConverter {

    /**
     * Package name of the generated classes, used as the JAXB context path.
     */
    private final static String JAXB_CONTEXT_URL = "iso.sepa.version2.credit";
    /**
     * Namespace and XSD file name separated by a space, which is the pair form of an
     * xsi:schemaLocation value.
     */
    private final static String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02 pain.001.001.02.xsd";

    public String toXml(
        Pain00100102 data,
        String countryIsoCode,
        Boolean keepOriginalChars
    ) {
        try {
            ObjectFactory factory = new ObjectFactory();
            Document doc = new Document();
            doc.setPain00100102(data);
            JAXBElement<Document> element = factory.createDocument(doc);

            return getAsString(element, countryIsoCode, keepOriginalChars);
        } catch (JAXBException e) {
            throw new EsbException(e);
        }
    }

    private String getAsString(JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars) throws JAXBException {
        StringWriter sw = new StringWriter();
        // The context is created on every call and loads classes through the current thread's
        // context class loader.
        JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
        Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);

        marshaller.marshal(element, sw);

        return sw.toString();
    }
}
