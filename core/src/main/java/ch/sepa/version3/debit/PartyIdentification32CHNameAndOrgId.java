/*
 * Identifies a party, such as the initiating party of the group header, by an optional name and an
 * optional organisation id.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PartyIdentification32-CH_NameAndOrgId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification32-CH_NameAndOrgId", propOrder = {"nm", "id"})
public class PartyIdentification32CHNameAndOrgId {

    // Optional; null writes no Nm element.
    @XmlElement(name = "Nm")
    protected String nm;

    // Optional; null writes no Id element.
    @XmlElement(name = "Id")
    protected Party6CHOrgId id;

    public void setNm(String value) {
        this.nm = value;
    }

    public void setId(Party6CHOrgId value) {
        this.id = value;
    }
}
