/*
 * Serialises a pain.008.001.07 direct-debit initiation to an XML string. toXml wraps the payload
 * in a Document root element, and getAsString marshals it with a marshaller that SepaHelper
 * configures from the country, schema location and character flag.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.debit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version8.debit.CustomerDirectDebitInitiationV07;
import iso.sepa.version8.debit.Document;
import iso.sepa.version8.debit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaDebitSchemaConverter {

    private static final String JAXB_CONTEXT_URL = "iso.sepa.version8.debit";
    /**
     * The namespace URI followed by the schema file name, the space-separated pair form used for
     * an xsi:schemaLocation value.
     */
    private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.07 pain.008.001.07.xsd";

    public String toXml(CustomerDirectDebitInitiationV07 data, String countryIsoCode, Boolean keepOriginalChars) {
        try {

            Document doc = new Document();
            doc.setCstmrDrctDbtInitn(data);
            JAXBElement<Document> element = new ObjectFactory().createDocument(doc);

            return getAsString(element, countryIsoCode, keepOriginalChars);

        } catch (JAXBException e) {
            // The checked JAXB exception is rethrown wrapped in EsbException, which must be
            // unchecked because toXml declares no throws clause.
            throw new EsbException(e);
        }
    }

    private String getAsString(JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars) throws JAXBException {

        // A new context is built on every call, loaded through the current thread's context class
        // loader, so the generated classes are resolved from that loader.
        JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
        Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);

        StringWriter sw = new StringWriter();
        marshaller.marshal(element, sw);

        return sw.toString();
    }
}
