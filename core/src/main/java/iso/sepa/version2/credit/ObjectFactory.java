package iso.sepa.version2.credit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Element factory of the ISO 20022 pain.001.001.02 message classes.
 * JAXB finds the package's classes through it.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _Document_QNAME = new QName("urn:iso:std:iso:20022:tech:xsd:pain.001.001.02", "Document");

    @XmlElementDecl(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02", name = "Document")
    public JAXBElement<Document> createDocument(Document value) {
        // Document is not annotated as a root element, so marshal this wrapper to get a top-level
        // Document in the pain.001.001.02 namespace.
        return new JAXBElement<>(_Document_QNAME, Document.class, null, value);
    }
}
