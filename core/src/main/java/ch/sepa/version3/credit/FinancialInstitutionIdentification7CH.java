/*
 * Identifies a financial institution through five optional parts. JAXB writes them in the order
 * BIC, ClrSysMmbId, Nm, PstlAdr, Othr, whatever order the setters are called in. A field left null
 * is omitted from the output.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification7-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7-CH", propOrder = {"bic", "clrSysMmbId", "nm", "pstlAdr", "othr"})
public class FinancialInstitutionIdentification7CH {

    @XmlElement(name = "BIC")
    protected String bic;

    @XmlElement(name = "ClrSysMmbId")
    protected ClearingSystemMemberIdentification2 clrSysMmbId;

    @XmlElement(name = "Nm")
    protected String nm;

    @XmlElement(name = "PstlAdr")
    protected PostalAddress6CH pstlAdr;

    @XmlElement(name = "Othr")
    protected GenericFinancialIdentification1CH othr;

    // Named setBIC to match the upper-case element name, while the field itself stays lower-case;
    // JAXB reads the field, not this method.
    public void setBIC(String value) {
        this.bic = value;
    }

    public void setClrSysMmbId(ClearingSystemMemberIdentification2 value) {
        this.clrSysMmbId = value;
    }

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress6CH value) {
        this.pstlAdr = value;
    }

    public void setOthr(GenericFinancialIdentification1CH value) {
        this.othr = value;
    }
}
