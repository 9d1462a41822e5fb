/*
 * Describes a party by name, postal address and identification. It serves as the initiating party,
 * the creditor, the creditor scheme id, the debtor and the ultimate debtor.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PartyIdentification135.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification135", propOrder = {"nm", "pstlAdr", "id"})
public class PartyIdentification135 {

    // All three fields are optional; with none set, the element is written empty.
    @XmlElement(name = "Nm")
    protected String nm;

    @XmlElement(name = "PstlAdr")
    protected PostalAddress24 pstlAdr;

    @XmlElement(name = "Id")
    protected Party38Choice id;

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress24 value) {
        this.pstlAdr = value;
    }

    public void setId(Party38Choice value) {
        this.id = value;
    }
}
