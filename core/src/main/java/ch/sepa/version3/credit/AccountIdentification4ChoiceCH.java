/*
 * Identifies an account by an IBAN string or an Othr identifier; both are optional and unchecked.
 * Setting both writes IBAN then Othr, and setting neither writes an empty Id element.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type AccountIdentification4Choice-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentification4Choice-CH", propOrder = {"iban", "othr"})
public class AccountIdentification4ChoiceCH {

    @XmlElement(name = "IBAN")
    protected String iban;

    @XmlElement(name = "Othr")
    protected GenericAccountIdentification1CH othr;

    public void setIBAN(String value) {
        this.iban = value;
    }

    public void setOthr(GenericAccountIdentification1CH value) {
        this.othr = value;
    }
}
