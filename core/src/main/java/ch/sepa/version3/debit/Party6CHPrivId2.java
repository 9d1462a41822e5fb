/*
 * Wraps a private identification as the required PrvtId child of this party type.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Party6-CH_PrivId_2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party6-CH_PrivId_2", propOrder = {"prvtId"})
public class Party6CHPrivId2 {

    // Stored as given; nothing here checks for null.
    @XmlElement(name = "PrvtId", required = true)
    protected PersonIdentification5CHPrtry prvtId;

    public void setPrvtId(PersonIdentification5CHPrtry value) {
        this.prvtId = value;
    }
}
