/*
 * Narrower institution identification holding only BIC and ClrSysMmbId, written in that order.
 * Both are optional, and nothing here requires exactly one of them to be set.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification7-CH_BicOrClrId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7-CH_BicOrClrId", propOrder = {"bic", "clrSysMmbId"})
public class FinancialInstitutionIdentification7CHBicOrClrId {

    @XmlElement(name = "BIC")
    protected String bic;

    @XmlElement(name = "ClrSysMmbId")
    protected ClearingSystemMemberIdentification2 clrSysMmbId;

    // Stores the string as given; no BIC format check is made here.
    public void setBIC(String value) {
        this.bic = value;
    }

    public void setClrSysMmbId(ClearingSystemMemberIdentification2 value) {
        this.clrSysMmbId = value;
    }
}
