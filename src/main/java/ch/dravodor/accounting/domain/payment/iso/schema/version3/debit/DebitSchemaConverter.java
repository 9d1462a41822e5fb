/*
 * Wraps a direct-debit initiation in the document root type, builds the JAXB root element through
 * the generated ObjectFactory and hands it to the inherited getAsString with this binding package
 * and schema location to get the XML text.
 */
package ch.dravodor.accounting.domain.payment.iso.schema.version3.debit;

import ch.iso.version3.debit.CustomerDirectDebitInitiationV02;
import ch.iso.version3.debit.DocumentCHPain008;
import ch.iso.version3.debit.ObjectFactory;
import ch.dravodor.accounting.domain.payment.iso.schema.DataSchemaConverter;

import com.dravodor.base.esb.EsbException;

import javax.xml.bind.JAXBException;

public class DebitSchemaConverter extends DataSchemaConverter {

  private static final String JAXB_CONTEXT_URL =
    "ch.iso.version3.debit";

  private static final String SCHEMA_LOCATION =
    "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd pain.008.001.02.ch.03.xsd";

  public String toXml(CustomerDirectDebitInitiationV02 data) {
    try {
      var doc = new DocumentCHPain008();
      doc.setCstmrDrctDbtInitn(data);

      var elem = (new ObjectFactory()).createDocument(doc);

      return getAsString(elem, JAXB_CONTEXT_URL, SCHEMA_LOCATION);
      
    } catch (JAXBException e) {
      // Any JAXBException is rethrown as an EsbException, so callers see no checked exception.
      throw new EsbException(e);
    }

  }
}
