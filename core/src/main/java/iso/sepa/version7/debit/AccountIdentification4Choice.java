/*
 * Carries one account identifier string that JAXB writes as the IBAN child element of an Id.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type AccountIdentification4Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentification4Choice", propOrder = {"iban"})
public class AccountIdentification4Choice {

    @XmlElement(name = "IBAN")
    protected String iban;

    // Stores the string as given with no format or length check, and a null leaves the IBAN
    // element out.
    public void setIBAN(String value) {
        this.iban = value;
    }
}
