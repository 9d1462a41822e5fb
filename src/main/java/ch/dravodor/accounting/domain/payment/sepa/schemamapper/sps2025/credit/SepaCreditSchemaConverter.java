/*
 * Turns a built credit transfer initiation into an XML string. toXml wraps the data in the Swiss
 * pain.001 document element through the generated ObjectFactory, then getAsString marshals that
 * element with a marshaller from SepaHelper, which gets the country code and the schema location.
 * JAXB errors are rethrown as EsbException; toXml declares none, so callers see that error
 * unchecked.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.credit;

import ch.sepa.sps2025.credit.CustomerCreditTransferInitiationV09;
import ch.sepa.sps2025.credit.DocumentPain001Ch;
import ch.sepa.sps2025.credit.ObjectFactory;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Marshalls the given sepa data with the matching sepa schema and adds the corresponding namespace.
 */
public class SepaCreditSchemaConverter {
  
  /**
   * The JAXB context is built from this package name, so it covers the classes generated for the
   * SPS 2025 credit schema.
   */
  private static final String JAXB_CONTEXT_URL = "ch.sepa.sps2025.credit";
  
  /**
   * The namespace and the schema file name are separated by a space, as the xsi:schemaLocation
   * attribute expects.
   */
  private static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09 pain.001.001.09.ch.03.xsd";
  
  /**
   * Converts data from the given pain to XML.
   */
  public String toXml(CustomerCreditTransferInitiationV09 data, String countryIsoCode) {
    try {
      ObjectFactory factory = new ObjectFactory();
      DocumentPain001Ch doc = new DocumentPain001Ch();
      doc.setCstmrCdtTrfInitn(data);
      JAXBElement<DocumentPain001Ch> element = factory.createDocument(doc);
      return getAsString(element, countryIsoCode);
    } catch (JAXBException e) {
      throw new EsbException(e);
    }
  }
  
  private String getAsString(JAXBElement<DocumentPain001Ch> element, String countryIsoCode)
      throws JAXBException {
    StringWriter sw = new StringWriter();
    // The context is built on every call, using the thread's context class loader to find the
    // generated classes.
    JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread
        .currentThread().getContextClassLoader());
    Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION);
    marshaller.marshal(element, sw);
    return sw.toString();
  }
  
}
