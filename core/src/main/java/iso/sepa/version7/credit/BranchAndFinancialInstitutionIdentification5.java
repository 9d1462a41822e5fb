/*
 * Adds the FinInstnId level that sits between an agent element and its BIC; both the payment
 * instruction's debtor agent and a transaction's creditor agent use it.
 */
package iso.sepa.version7.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type BranchAndFinancialInstitutionIdentification5.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification5", propOrder = {"finInstnId"})
public class BranchAndFinancialInstitutionIdentification5 {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification8 finInstnId;

    public void setFinInstnId(FinancialInstitutionIdentification8 value) {
        this.finInstnId = value;
    }
}
