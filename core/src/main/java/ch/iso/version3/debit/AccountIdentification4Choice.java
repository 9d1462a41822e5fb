/*
 * JAXB binding of an account identifier that is either an IBAN or another identifier, written in
 * that order.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentification4Choice", propOrder = {
    "iban",
    "othr"
})
public class AccountIdentification4Choice {

    // JAXB leaves out a null element, so setting only one of the two fields produces a single
    // choice element.
    @XmlElement(name = "IBAN")
    protected String iban;
    @XmlElement(name = "Othr")
    protected GenericAccountIdentification1 othr;

    public void setIBAN(String value) {
        this.iban = value;
    }

    public void setOthr(GenericAccountIdentification1 value) {
        this.othr = value;
    }
}
