/*
 * Identifies a party as a private person through PrvtId; PartyIdentification135 holds it as its Id
 * element.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Party38Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party38Choice", propOrder = {"prvtId"})
public class Party38Choice {

    // Null omits PrvtId, leaving an empty Id element.
    @XmlElement(name = "PrvtId")
    protected PersonIdentification13 prvtId;

    public void setPrvtId(PersonIdentification13 value) {
        this.prvtId = value;
    }
}
