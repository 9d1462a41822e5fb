/*
 * Servicing institution of an account, reduced to its financial institution identification. Reach
 * the BIC through getFinInstnId().getBIC().
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification4", propOrder = {
    "finInstnId"
})
public class BranchAndFinancialInstitutionIdentification4 {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification7 finInstnId;

    // Null when FinInstnId is absent, so guard before chaining further calls.
    public FinancialInstitutionIdentification7 getFinInstnId() {
        return finInstnId;
    }
}
