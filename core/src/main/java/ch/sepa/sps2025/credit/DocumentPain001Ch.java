/*
 * Maps the content of the Document root. It has no root element annotation of its own, so
 * marshalling goes through ObjectFactory.createDocument, which wraps it in a JAXBElement named
 * Document.
 */
package ch.sepa.sps2025.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {"cstmrCdtTrfInitn"})
public class DocumentPain001Ch {

    @XmlElement(name = "CstmrCdtTrfInitn", required = true)
    protected CustomerCreditTransferInitiationV09 cstmrCdtTrfInitn;

    public void setCstmrCdtTrfInitn(CustomerCreditTransferInitiationV09 value) {
        this.cstmrCdtTrfInitn = value;
    }
}
