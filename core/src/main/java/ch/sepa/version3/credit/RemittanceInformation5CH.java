/*
 * Remittance data as an optional free-text Ustrd, an optional structured Strd, or both. Each
 * non-null field is written, Ustrd first.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type RemittanceInformation5-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemittanceInformation5-CH", propOrder = {"ustrd", "strd"})
public class RemittanceInformation5CH {

    @XmlElement(name = "Ustrd")
    protected String ustrd;

    // The structured form nests down to a CreditorReferenceInformation2 through CdtrRefInf.
    @XmlElement(name = "Strd")
    protected StructuredRemittanceInformation7 strd;

    public void setUstrd(String value) {
        this.ustrd = value;
    }

    public void setStrd(StructuredRemittanceInformation7 value) {
        this.strd = value;
    }
}
