/*
 * Holds remittance text in two forms: one unstructured Ustrd string and a structured block with a
 * creditor reference. Either, both or neither may be set, and any that stays null is left out.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemittanceInformation5", propOrder = {
    "ustrd",
    "strd"
})
public class RemittanceInformation5 {

    @XmlElement(name = "Ustrd")
    protected String ustrd;
    @XmlElement(name = "Strd")
    protected StructuredRemittanceInformation7 strd;

    public void setUstrd(String value) {
        this.ustrd = value;
    }

    public void setStrd(StructuredRemittanceInformation7 value) {
        this.strd = value;
    }
}
