/*
 * Party reduced to one optional Nm. In the credit message it is the InitgPty of GroupHeader32CH.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PartyIdentification32-CH_NameAndId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification32-CH_NameAndId", propOrder = {"nm"})
public class PartyIdentification32CHNameAndId {

    @XmlElement(name = "Nm")
    protected String nm;

    public void setNm(String value) {
        this.nm = value;
    }
}
