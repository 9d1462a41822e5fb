/*
 * JAXB binding of the Document content for the direct debit message, holding the required
 * CstmrDrctDbtInitn element. The class has no XmlRootElement, so marshalling it as a root needs a
 * JAXBElement wrapper.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {
    "cstmrDrctDbtInitn"
})
public class Document {

    @XmlElement(name = "CstmrDrctDbtInitn", required = true)
    protected CustomerDirectDebitInitiationV04 cstmrDrctDbtInitn;

    public void setCstmrDrctDbtInitn(CustomerDirectDebitInitiationV04 value) {
        this.cstmrDrctDbtInitn = value;
    }
}
