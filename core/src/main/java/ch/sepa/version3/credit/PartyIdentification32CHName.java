/*
 * Same shape as PartyIdentification32CH, except that Nm is marked required while PstlAdr stays
 * optional. The setters accept null, so the requirement is not checked here.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PartyIdentification32-CH_Name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification32-CH_Name", propOrder = {"nm", "pstlAdr"})
public class PartyIdentification32CHName {

    @XmlElement(name = "Nm", required = true)
    protected String nm;

    @XmlElement(name = "PstlAdr")
    protected PostalAddress6CH pstlAdr;

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress6CH value) {
        this.pstlAdr = value;
    }
}
