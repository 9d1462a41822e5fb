/*
 * Top of the message tree, holding the CstmrDrctDbtInitn body. It has no XmlRootElement, so it is
 * marshalled by wrapping it with ObjectFactory.createDocument, which supplies the Document element
 * name and namespace.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {"cstmrDrctDbtInitn"})
public class DocumentCHSDDPain008 {

    @XmlElement(name = "CstmrDrctDbtInitn", required = true)
    protected CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn;

    public void setCstmrDrctDbtInitn(CustomerDirectDebitInitiationV02 value) {
        this.cstmrDrctDbtInitn = value;
    }
}
