/*
 * Carries a financial institution's BIC as the single BIC child of this XML type; JAXB reads and
 * writes the field directly.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification7-CH_Bic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7-CH_Bic", propOrder = {"bic"})
public class FinancialInstitutionIdentification7CHBic {

    // Stored exactly as given; nothing here checks the BIC's format or length.
    @XmlElement(name = "BIC", required = true)
    protected String bic;

    public void setBIC(String value) {
        this.bic = value;
    }
}
