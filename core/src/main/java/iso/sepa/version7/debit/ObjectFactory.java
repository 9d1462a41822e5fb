package iso.sepa.version7.debit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory of the JAXB context of this package; it declares the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _Document_QNAME = new QName("urn:iso:std:iso:20022:tech:xsd:pain.008.001.06", "Document");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.06", name = "Document")
    public JAXBElement<Document> createDocument(Document value) {
        // Null scope makes this a global element; the wrapper is what lets a Document be
        // marshalled.
        return new JAXBElement<>(_Document_QNAME, Document.class, null, value);
    }

}
