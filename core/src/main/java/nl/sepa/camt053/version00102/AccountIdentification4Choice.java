/*
 * Holds an account identifier that JAXB fills when the XML is read. The identifier comes either
 * from the IBAN element or from an Othr block that carries another kind of identifier.
 */
package nl.sepa.camt053.version00102;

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

    @XmlElement(name = "IBAN")
    protected String iban;
    @XmlElement(name = "Othr")
    protected GenericAccountIdentification1 othr;

    // Null when the XML had no IBAN element, for example when it used Othr instead.
    public String getIBAN() {
        return iban;
    }

    public GenericAccountIdentification1 getOthr() {
        return othr;
    }
}
