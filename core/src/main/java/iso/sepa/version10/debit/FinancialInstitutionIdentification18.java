/*
 * Identifies a bank by BIC alone, written as the BICFI element inside FinInstnId.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification18.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification18", propOrder = {"bicfi"})
public class FinancialInstitutionIdentification18 {

    // The string is written as given; null leaves FinInstnId empty.
    @XmlElement(name = "BICFI")
    protected String bicfi;

    public void setBICFI(String value) {
        this.bicfi = value;
    }
}
