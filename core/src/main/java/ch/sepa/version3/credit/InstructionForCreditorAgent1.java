/*
 * Holds one optional free-text InstrInf. If the setter is never called, the field stays null and
 * the element is omitted.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type InstructionForCreditorAgent1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstructionForCreditorAgent1", propOrder = {"instrInf"})
public class InstructionForCreditorAgent1 {

    @XmlElement(name = "InstrInf")
    protected String instrInf;

    public void setInstrInf(String value) {
        this.instrInf = value;
    }
}
