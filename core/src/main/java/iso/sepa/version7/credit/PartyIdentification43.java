/*
 * Names a party by name and optional postal address; unlike the direct debit type of the same name
 * it has no Id, so only Nm and PstlAdr can be written, in that order.
 */
package iso.sepa.version7.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PartyIdentification43.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification43", propOrder = {"nm", "pstlAdr"})
public class PartyIdentification43 {

    @XmlElement(name = "Nm")
    protected String nm;

    @XmlElement(name = "PstlAdr")
    protected PostalAddress6 pstlAdr;

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress6 value) {
        this.pstlAdr = value;
    }
}
