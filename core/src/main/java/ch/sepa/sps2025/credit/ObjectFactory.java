/*
 * Serves as the JAXB registry for this package and holds its one element factory, which names the
 * Document element in the pain.001.001.09 namespace.
 */
package ch.sepa.sps2025.credit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the JAXB context of this package; it declares the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _Document_QNAME = new QName("urn:iso:std:iso:20022:tech:xsd:pain.001.001.09", "Document");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09", name = "Document")
    public JAXBElement<DocumentPain001Ch> createDocument(DocumentPain001Ch value) {
        // A null scope makes the element global, and the declared type lets JAXB marshal a class
        // that has no root element annotation.
        return new JAXBElement<>(_Document_QNAME, DocumentPain001Ch.class, null, value);
    }

}
