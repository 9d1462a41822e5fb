/*
 * Identifies a financial institution by any mix of BIC, clearing system membership, name and
 * postal address, written in that order; each null field is left out.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7", propOrder = {
    "bic",
    "clrSysMmbId",
    "nm",
    "pstlAdr"
})
public class FinancialInstitutionIdentification7 {

    // Stored as given, with no BIC format check here.
    @XmlElement(name = "BIC")
    protected String bic;
    @XmlElement(name = "ClrSysMmbId")
    protected ClearingSystemMemberIdentification2 clrSysMmbId;
    @XmlElement(name = "Nm")
    protected String nm;
    // Nested address object, written last after the name.
    @XmlElement(name = "PstlAdr")
    protected PostalAddress6 pstlAdr;

    public void setBIC(String value) {
        this.bic = value;
    }

    public void setClrSysMmbId(ClearingSystemMemberIdentification2 value) {
        this.clrSysMmbId = value;
    }

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress6 value) {
        this.pstlAdr = value;
    }
}
