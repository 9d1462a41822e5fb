/*
 * Wraps a FinancialInstitutionIdentification7CH as the FinInstnId child and is the creditor-agent
 * type of CreditTransferTransactionInformation10CH. A null finInstnId writes no FinInstnId,
 * despite required = true.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type BranchAndFinancialInstitutionIdentification4-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification4-CH", propOrder = {"finInstnId"})
public class BranchAndFinancialInstitutionIdentification4CH {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification7CH finInstnId;

    public void setFinInstnId(FinancialInstitutionIdentification7CH value) {
        this.finInstnId = value;
    }
}
