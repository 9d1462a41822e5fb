/*
 * Identifies a bank by its BIC alone, written as the BICFI element.
 */
package iso.sepa.version7.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification8.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification8", propOrder = {"bicfi"})
public class FinancialInstitutionIdentification8 {

    // Optional in the mapping, so a null value writes an empty FinInstnId.
    @XmlElement(name = "BICFI")
    protected String bicfi;

    public void setBICFI(String value) {
        this.bicfi = value;
    }
}
