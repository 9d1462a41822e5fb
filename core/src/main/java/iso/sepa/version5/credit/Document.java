/*
 * JAXB binding of the Document content, holding the required CstmrCdtTrfInitn element. The class
 * carries no XmlRootElement, so ObjectFactory.createDocument wraps an instance in a JAXBElement
 * named Document for marshalling.
 */
package iso.sepa.version5.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {
    "cstmrCdtTrfInitn"
})
public class Document {

    @XmlElement(name = "CstmrCdtTrfInitn", required = true)
    protected CustomerCreditTransferInitiationV05 cstmrCdtTrfInitn;

    public void setCstmrCdtTrfInitn(CustomerCreditTransferInitiationV05 value) {
        this.cstmrCdtTrfInitn = value;
    }
}
