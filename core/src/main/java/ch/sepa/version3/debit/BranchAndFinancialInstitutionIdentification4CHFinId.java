/*
 * Wraps one required FinInstnId of type FinancialInstitutionIdentification7CHBic. It serves as
 * DbtrAgt of a direct debit transaction, and the setter accepts null.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type BranchAndFinancialInstitutionIdentification4-CH_FinId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification4-CH_FinId", propOrder = {"finInstnId"})
public class BranchAndFinancialInstitutionIdentification4CHFinId {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification7CHBic finInstnId;

    public void setFinInstnId(FinancialInstitutionIdentification7CHBic value) {
        this.finInstnId = value;
    }
}
