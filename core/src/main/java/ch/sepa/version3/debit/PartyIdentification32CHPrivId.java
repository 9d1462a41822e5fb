/*
 * Identifies a party by a private identification only, used here as the creditor scheme id.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PartyIdentification32-CH_PrivId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification32-CH_PrivId", propOrder = {"id"})
public class PartyIdentification32CHPrivId {

    // The one child of this type, marked required.
    @XmlElement(name = "Id", required = true)
    protected Party6CHPrivId2 id;

    public void setId(Party6CHPrivId2 value) {
        this.id = value;
    }
}
