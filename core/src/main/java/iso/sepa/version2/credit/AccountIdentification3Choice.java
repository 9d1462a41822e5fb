/*
 * Holds an account identifier, written as a single IBAN child, for the Id element of CashAccount7.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountIdentification3Choice", propOrder = {
    "iban"
})
public class AccountIdentification3Choice {

    // The IBAN is written as given; null leaves the Id element empty.
    @XmlElement(name = "IBAN")
    protected String iban;

    public void setIBAN(String value) {
        this.iban = value;
    }
}
