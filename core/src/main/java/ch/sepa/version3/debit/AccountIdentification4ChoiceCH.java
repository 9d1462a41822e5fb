/*
 * Account identification reduced to a single required IBAN string, stored as given without a
 * format or checksum check and written as the only child.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type AccountIdentification4Choice-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentification4Choice-CH", propOrder = {"iban"})
public class AccountIdentification4ChoiceCH {

    @XmlElement(name = "IBAN", required = true)
    protected String iban;

    public void setIBAN(String value) {
        this.iban = value;
    }
}
