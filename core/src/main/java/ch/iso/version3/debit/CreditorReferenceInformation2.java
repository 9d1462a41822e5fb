/*
 * JAXB binding of a structured creditor reference. The reference type (Tp) is written before the
 * reference text (Ref), and both are required.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditorReferenceInformation2", propOrder = {
    "tp",
    "ref"
})
public class CreditorReferenceInformation2 {

    @XmlElement(name = "Tp", required = true)
    protected CreditorReferenceType2 tp;
    @XmlElement(name = "Ref", required = true)
    protected String ref;

    public void setTp(CreditorReferenceType2 value) {
        this.tp = value;
    }

    public void setRef(String value) {
        this.ref = value;
    }
}
