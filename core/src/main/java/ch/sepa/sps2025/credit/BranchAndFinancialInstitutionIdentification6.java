/*
 * Wraps the financial institution identification of an agent, and serves as both the debtor agent
 * of a payment instruction and the creditor agent of a transaction; the inner object carries a
 * BIC, a clearing member identification, or both.
 */
package ch.sepa.sps2025.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type BranchAndFinancialInstitutionIdentification6.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification6", propOrder = {"finInstnId"})
public class BranchAndFinancialInstitutionIdentification6 {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification18 finInstnId;

    public void setFinInstnId(FinancialInstitutionIdentification18 value) {
        this.finInstnId = value;
    }
}
