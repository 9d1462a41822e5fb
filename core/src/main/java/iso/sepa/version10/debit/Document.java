/*
 * Root content of a pain.008.001.08 message. The class has no XmlRootElement, so
 * ObjectFactory.createDocument wraps it in the Document element for marshalling.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {"cstmrDrctDbtInitn"})
public class Document {

    // Holds the whole initiation: the group header and the payment instructions.
    @XmlElement(name = "CstmrDrctDbtInitn", required = true)
    protected CustomerDirectDebitInitiationV08 cstmrDrctDbtInitn;

    public void setCstmrDrctDbtInitn(CustomerDirectDebitInitiationV08 value) {
        this.cstmrDrctDbtInitn = value;
    }
}
