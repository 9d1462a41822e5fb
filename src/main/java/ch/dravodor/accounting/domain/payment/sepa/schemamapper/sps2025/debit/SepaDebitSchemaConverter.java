/*
 * Turns a built CustomerDirectDebitInitiationV02 into an XML string. toXml wraps it in a
 * DocumentCHSDDPain008 and gets the root JAXBElement from the ObjectFactory, and getAsString
 * marshals that element; a JAXB failure surfaces as EsbException.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.debit;

import ch.sepa.sps2025.debit.CustomerDirectDebitInitiationV02;
import ch.sepa.sps2025.debit.DocumentCHSDDPain008;
import ch.sepa.sps2025.debit.ObjectFactory;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class SepaDebitSchemaConverter {

    /**
     * JAXB context path; it must name the package holding the generated classes imported above.
     */
    private static final String JAXB_CONTEXT_URL = "ch.sepa.sps2025.debit";

    private static final String SCHEMA_LOCATION = "http://www.six-interbank-clearing.com/de/pain.008.001.02.chsdd.02.xsd pain.008.001.02.chsdd.02.xsd";

    public String toXml(CustomerDirectDebitInitiationV02 data, String countryIsoCode) {
        try {
            ObjectFactory factory = new ObjectFactory();
            DocumentCHSDDPain008 doc = new DocumentCHSDDPain008();
            doc.setCstmrDrctDbtInitn(data);

            JAXBElement<DocumentCHSDDPain008> element = factory.createDocument(doc);
            return this.getAsString(element, countryIsoCode);
        } catch (JAXBException e) {
            // toXml declares no throws clause, so EsbException reaches callers as an unchecked
            // exception wrapping the JAXBException.
            throw new EsbException(e);
        }
    }

    private String getAsString(JAXBElement<DocumentCHSDDPain008> element, String countryIsoCode) throws JAXBException {
        StringWriter sw = new StringWriter();

        // A new context is built on every call and resolved through the current thread's context
        // class loader.
        JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_URL, Thread.currentThread().getContextClassLoader());

        // How countryIsoCode and SCHEMA_LOCATION shape the output is decided inside
        // SepaHelper.getMarshaller.
        Marshaller marshaller = SepaHelper.getMarshaller(context, countryIsoCode, SCHEMA_LOCATION);

        marshaller.marshal(element, sw);

        return sw.toString();
    }

}
