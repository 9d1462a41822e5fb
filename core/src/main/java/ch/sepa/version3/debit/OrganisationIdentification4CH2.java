/*
 * Holds an optional other organisation identifier as the Othr child of this XML type.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type OrganisationIdentification4-CH_2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationIdentification4-CH_2", propOrder = {"othr"})
public class OrganisationIdentification4CH2 {

    // Not required; a null value writes no Othr element.
    @XmlElement(name = "Othr")
    protected GenericOrganisationIdentification1 othr;

    public void setOthr(GenericOrganisationIdentification1 value) {
        this.othr = value;
    }
}
