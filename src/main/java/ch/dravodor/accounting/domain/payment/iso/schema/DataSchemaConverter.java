/*
 * Serializes a JAXB object to an XML string. `getAsString` builds a JAXB context for the given
 * context path, gets a marshaller set for indented output with the given schema location, and
 * writes the object into an in-memory writer.
 */
package ch.dravodor.accounting.domain.payment.iso.schema;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public abstract class DataSchemaConverter {
  public String getAsString(Object jaxbElement, String jaxbContextUrl, String schemaLocation) throws JAXBException {
    // A new context is built on every call, and the thread's context class loader is what resolves
    // the classes for the context path.
    final JAXBContext context = JAXBContext.newInstance(jaxbContextUrl, Thread.currentThread().getContextClassLoader());

    final Marshaller marshaller = getMarshaller(context, schemaLocation);

    final StringWriter sw = new StringWriter();

    marshaller.marshal(jaxbElement, sw);

    return sw.toString();
  }

  private Marshaller getMarshaller(JAXBContext context, String schemaLocation) throws JAXBException {
    Marshaller marshaller = context.createMarshaller();

    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, schemaLocation);

    return marshaller;
  }

}
