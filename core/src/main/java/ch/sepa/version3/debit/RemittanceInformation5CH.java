/*
 * Holds unstructured remittance text as the optional Ustrd child of this XML type.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type RemittanceInformation5-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemittanceInformation5-CH", propOrder = {"ustrd"})
public class RemittanceInformation5CH {

    // Optional; null writes no Ustrd element, and the text length is not checked here.
    @XmlElement(name = "Ustrd")
    protected String ustrd;

    public void setUstrd(String value) {
        this.ustrd = value;
    }
}
