/*
 * Holds a single optional BIC string, which JAXB writes as the BIC child element straight from the
 * field, with no format check.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification5Choice", propOrder = {
    "bic"
})
public class FinancialInstitutionIdentification5Choice {

    // Left null, no BIC element is written, so the enclosing identification element comes out
    // empty.
    @XmlElement(name = "BIC")
    protected String bic;

    public void setBIC(String value) {
        this.bic = value;
    }
}
