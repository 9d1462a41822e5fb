/*
 * JAXB wrapper around one FinInstnId element of type FinancialInstitutionIdentification8. It is
 * marked required, but setFinInstnId accepts null without complaint, so the caller has to set it
 * before marshalling.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BranchAndFinancialInstitutionIdentification5", propOrder = {
    "finInstnId"
})
public class BranchAndFinancialInstitutionIdentification5 {

    @XmlElement(name = "FinInstnId", required = true)
    protected FinancialInstitutionIdentification8 finInstnId;

    public void setFinInstnId(FinancialInstitutionIdentification8 value) {
        this.finInstnId = value;
    }
}
