/*
 * Wraps one other person identification as the required Othr child of this XML type.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PersonIdentification5-CH_Prtry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonIdentification5-CH_Prtry", propOrder = {"othr"})
public class PersonIdentification5CHPrtry {

    // Required in the schema, though the setter accepts null.
    @XmlElement(name = "Othr", required = true)
    protected GenericPersonIdentification1CHPrtry othr;

    public void setOthr(GenericPersonIdentification1CHPrtry value) {
        this.othr = value;
    }
}
