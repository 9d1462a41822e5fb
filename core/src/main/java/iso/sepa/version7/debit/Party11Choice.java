/*
 * Wraps a PersonIdentification5 as the PrvtId child of a party's Id element; PrvtId is the only
 * alternative this class can write.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Party11Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party11Choice", propOrder = {"prvtId"})
public class Party11Choice {

    @XmlElement(name = "PrvtId")
    protected PersonIdentification5 prvtId;

    public void setPrvtId(PersonIdentification5 value) {
        this.prvtId = value;
    }
}
