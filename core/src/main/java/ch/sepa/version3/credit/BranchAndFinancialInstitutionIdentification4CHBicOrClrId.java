/*
 * Same single FinInstnId wrapper as BranchAndFinancialInstitutionIdentification4CH, but bound to
 * the XML type name with the _BicOrClrId suffix and holding a
 * FinancialInstitutionIdentification7CHBicOrClrId. The two classes are therefore not
 * interchangeable in setters.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type BranchAndFinancialInstitutionIdentification4-CH_BicOrClrId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification4-CH_BicOrClrId", propOrder = {"finInstnId"})
public class BranchAndFinancialInstitutionIdentification4CHBicOrClrId {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification7CHBicOrClrId finInstnId;

    public void setFinInstnId(FinancialInstitutionIdentification7CHBicOrClrId value) {
        this.finInstnId = value;
    }
}
