/*
 * JAXB binding that identifies a bank by any mix of BICFI, clearing system member id, name and
 * postal address, written in that order. All four are optional here, and their setters store
 * values unchanged. Fields left null are omitted from the XML.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification18.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification18", propOrder = {"bicfi", "clrSysMmbId", "nm", "pstlAdr"})
public class FinancialInstitutionIdentification18 {

    @XmlElement(name = "BICFI")
    protected String bicfi;

    // A wrapper around a single MmbId string, as shown in ClearingSystemMemberIdentification2.
    @XmlElement(name = "ClrSysMmbId")
    protected ClearingSystemMemberIdentification2 clrSysMmbId;

    @XmlElement(name = "Nm")
    protected String nm;

    @XmlElement(name = "PstlAdr")
    protected PostalAddress24 pstlAdr;

    // The setter name follows the element name BICFI, not the field name bicfi.
    public void setBICFI(String value) {
        this.bicfi = value;
    }

    public void setClrSysMmbId(ClearingSystemMemberIdentification2 value) {
        this.clrSysMmbId = value;
    }

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress24 value) {
        this.pstlAdr = value;
    }
}
