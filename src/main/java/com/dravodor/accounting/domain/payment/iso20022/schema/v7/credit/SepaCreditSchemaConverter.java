/*
 * Wraps a credit transfer initiation in a version 7 Document root element and marshals it to an
 * XML string. Each call creates a new JAXB context, and SepaHelper sets up the marshaller from the
 * country code, the schema location and the character-keeping flag.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.credit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version7.credit.CustomerCreditTransferInitiationV07;
import iso.sepa.version7.credit.Document;
import iso.sepa.version7.credit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaCreditSchemaConverter {

    /**
     * This is the JAXB context path: the package that holds the generated version 7 credit
     * classes.
     */
    private static final String JAXB_CONTEXT_URL = "iso.sepa.version7.credit";
    /**
     * Namespace and XSD file name form one space-separated pair, which is the form of an
     * xsi:schemaLocation value.
     */
    private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07 pain.001.001.07.xsd";

    public String toXml(CustomerCreditTransferInitiationV07 data, String countryIsoCode, Boolean keepOriginalChars) {
        final ObjectFactory factory;
        final Document doc;
        final JAXBElement<Document> element;

        try {
            factory = new ObjectFactory();
            doc = new Document();
            doc.setCstmrCdtTrfInitn(data);

            element = factory.createDocument(doc);

            return getAsString(element, countryIsoCode, keepOriginalChars);
        } catch (JAXBException e) {
            // JAXB failures are rethrown as the unchecked EsbException, keeping the cause.
            throw new EsbException(e);
        }

    }

    private String getAsString(JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars)
            throws JAXBException {
        final StringWriter sw;
        final JAXBContext context;
        final Marshaller marshaller;

        sw = new StringWriter();

        // The thread's context class loader is used to look up the generated classes.
        context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
        marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);

        marshaller.marshal(element, sw);

        return sw.toString();
    }

}
