/*
 * Holds the local instrument code as the single Cd child of this XML type, bound by JAXB through
 * the field.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type LocalInstrument2-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalInstrument2-CH", propOrder = {"cd"})
public class LocalInstrument2CH {

    // Limited to the constants of LocalInstrumentCodeCH.
    @XmlElement(name = "Cd", required = true)
    protected LocalInstrumentCodeCH cd;

    public void setCd(LocalInstrumentCodeCH value) {
        this.cd = value;
    }
}
