/*
 * Wraps the creditor reference information as its only element, CdtrRefInf. It is marked required
 * for the schema, while JAXB writes whatever the setter last stored.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructuredRemittanceInformation7", propOrder = {
    "cdtrRefInf"
})
public class StructuredRemittanceInformation7 {

    @XmlElement(name = "CdtrRefInf", required = true)
    protected CreditorReferenceInformation2 cdtrRefInf;

    public void setCdtrRefInf(CreditorReferenceInformation2 value) {
        this.cdtrRefInf = value;
    }
}
