/*
 * JAXB binding of a clearing system member, holding a single required MmbId string that setMmbId
 * stores as given. It is nested under FinancialInstitutionIdentification18 as ClrSysMmbId.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type ClearingSystemMemberIdentification2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClearingSystemMemberIdentification2", propOrder = {"mmbId"})
public class ClearingSystemMemberIdentification2 {

    @XmlElement(name = "MmbId", required = true)
    protected String mmbId;

    public void setMmbId(String value) {
        this.mmbId = value;
    }
}
