/*
 * JAXB binding of a bank identification, given either as a clearing system member ID or as another
 * identifier. Both elements are optional, a null one is left out, and ClrSysMmbId is written
 * first.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7", propOrder = {
    "clrSysMmbId",
    "othr"
})
public class FinancialInstitutionIdentification7 {

    @XmlElement(name = "ClrSysMmbId")
    protected ClearingSystemMemberIdentification2 clrSysMmbId;
    @XmlElement(name = "Othr")
    protected GenericFinancialIdentification1 othr;

    public void setClrSysMmbId(ClearingSystemMemberIdentification2 value) {
        this.clrSysMmbId = value;
    }

    public void setOthr(GenericFinancialIdentification1 value) {
        this.othr = value;
    }
}
