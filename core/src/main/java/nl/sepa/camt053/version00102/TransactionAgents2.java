/*
 * Maps the agents of a transaction for JAXB: the debtor's and the creditor's financial
 * institution, both optional, so either getter may return null.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionAgents2", propOrder = {
    "dbtrAgt",
    "cdtrAgt"
})
public class TransactionAgents2 {

    // Both agents share one identification type; only the element name tells the debtor side from
    // the creditor side.
    @XmlElement(name = "DbtrAgt")
    protected BranchAndFinancialInstitutionIdentification4 dbtrAgt;
    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification4 cdtrAgt;

    public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() {
        return dbtrAgt;
    }

    public BranchAndFinancialInstitutionIdentification4 getCdtrAgt() {
        return cdtrAgt;
    }
}
