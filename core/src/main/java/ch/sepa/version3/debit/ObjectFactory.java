/*
 * Registers the package's root element for JAXB and wraps a Document in it for marshalling.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the JAXB context of this package; it declares the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace matches the one set in package-info, so the root and its children share one
     * namespace.
     */
    private static final QName _Document_QNAME = new QName("http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.01.xsd", "Document");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.01.xsd", name = "Document")
    public JAXBElement<Document> createDocument(Document value) {
        // Document carries no @XmlRootElement, so marshalling needs this JAXBElement wrapper; the
        // null scope marks it as a global element.
        return new JAXBElement<>(_Document_QNAME, Document.class, null, value);
    }

}
