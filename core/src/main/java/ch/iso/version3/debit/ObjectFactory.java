package ch.iso.version3.debit;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Element factory of the Swiss direct debit pain.008.001.02.ch.03 (Swiss Payment Standards) message classes.
 * JAXB finds the package's classes through it.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _Document_QNAME = new QName("http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document");

    @XmlElementDecl(namespace = "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", name = "Document")
    public JAXBElement<DocumentCHPain008> createDocument(DocumentCHPain008 value) {
        // A null scope makes this a global root element. The QName alone sets the namespace the
        // root is written in, so keep it equal to the @XmlElementDecl namespace.
        return new JAXBElement<>(_Document_QNAME, DocumentCHPain008.class, null, value);
    }
}
