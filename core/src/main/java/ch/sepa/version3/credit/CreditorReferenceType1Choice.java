/*
 * Carries a Cd taken from DocumentType3Code, a free Prtry string, or both, since the two setters
 * are independent. JAXB writes whichever fields are non-null, Cd before Prtry.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CreditorReferenceType1Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditorReferenceType1Choice", propOrder = {"cd", "prtry"})
public class CreditorReferenceType1Choice {

    @XmlElement(name = "Cd")
    protected DocumentType3Code cd;

    @XmlElement(name = "Prtry")
    protected String prtry;

    public void setCd(DocumentType3Code value) {
        this.cd = value;
    }

    public void setPrtry(String value) {
        this.prtry = value;
    }
}
