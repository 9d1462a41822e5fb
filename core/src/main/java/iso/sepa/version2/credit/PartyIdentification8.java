/*
 * Party of a pain.001.001.02 message with an optional name, postal address and country of
 * residence, written in that order; any field left null is simply omitted.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification8", propOrder = {
    "nm",
    "pstlAdr",
    "ctryOfRes"
})
public class PartyIdentification8 {

    @XmlElement(name = "Nm")
    protected String nm;
    // Nested address object, whose own Ctry element is mandatory in the schema.
    @XmlElement(name = "PstlAdr")
    protected PostalAddress1 pstlAdr;
    @XmlElement(name = "CtryOfRes")
    protected String ctryOfRes;

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress1 value) {
        this.pstlAdr = value;
    }

    public void setCtryOfRes(String value) {
        this.ctryOfRes = value;
    }
}
