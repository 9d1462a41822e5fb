/*
 * Nests the reference-type choice under a single CdOrPrtry element, giving the Tp part of
 * CreditorReferenceInformation2 its only child.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CreditorReferenceType2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditorReferenceType2", propOrder = {"cdOrPrtry"})
public class CreditorReferenceType2 {

    // Marked required in the schema mapping; the setter still accepts null.
    @XmlElement(name = "CdOrPrtry", required = true)
    protected CreditorReferenceType1Choice cdOrPrtry;

    public void setCdOrPrtry(CreditorReferenceType1Choice value) {
        this.cdOrPrtry = value;
    }
}
