/*
 * Wraps a filled credit transfer initiation in a pain.001.001.08 Document, marshals it with a
 * marshaller that SepaHelper configures from the country code and the character flag, and returns
 * the XML text. JAXB failures are rethrown as EsbException, so callers handle no checked
 * exception.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import iso.sepa.version8.credit.CustomerCreditTransferInitiationV08;
import iso.sepa.version8.credit.Document;
import iso.sepa.version8.credit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Converts the {@link CustomerCreditTransferInitiationV08} to a String representation.
 */
public class SepaCreditSchemaConverter {

  private static final String JAXB_CONTEXT_URL = "iso.sepa.version8.credit";
  /**
   * The namespace and the schema file name are separated by a space, which is the pair form that
   * xsi:schemaLocation expects.
   */
  private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08 pain.001.001.08.xsd";

  public String toXml(CustomerCreditTransferInitiationV08 data, String countryIsoCode, Boolean keepOriginalChars) {
    try {
      Document doc = new Document();
      doc.setCstmrCdtTrfInitn(data);
      // The generated ObjectFactory wraps Document in a JAXBElement, which gives the marshaller
      // the root element name.
      JAXBElement<Document> element = new ObjectFactory().createDocument(doc);
      return getAsString(element, countryIsoCode, keepOriginalChars);
    } catch (JAXBException e) {
      // toXml declares no checked exceptions, so EsbException must be unchecked for this to
      // compile.
      throw new EsbException(e);
    }
  }

  private String getAsString(JAXBElement<Document> element, String countryIsoCode, Boolean keepOriginalChars) throws JAXBException {
    // The context is built on every call from the generated package name and loaded through the
    // thread's context class loader, so the generated classes are found by the caller's loader.
    JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());
    Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION, keepOriginalChars);
    StringWriter sw = new StringWriter();
    // The whole document is built in memory, and the result is the writer's text.
    marshaller.marshal(element, sw);
    return sw.toString();
  }
}
