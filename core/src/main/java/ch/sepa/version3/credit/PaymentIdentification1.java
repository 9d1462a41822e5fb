/*
 * Payment identifiers: an optional InstrId followed by a required EndToEndId, both plain strings
 * stored without checks.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentIdentification1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentIdentification1", propOrder = {"instrId", "endToEndId"})
public class PaymentIdentification1 {

    @XmlElement(name = "InstrId")
    protected String instrId;

    // Marked required in the mapping, but the setter accepts null, so set it before marshalling.
    @XmlElement(name = "EndToEndId", required = true)
    protected String endToEndId;

    public void setInstrId(String value) {
        this.instrId = value;
    }

    public void setEndToEndId(String value) {
        this.endToEndId = value;
    }
}
