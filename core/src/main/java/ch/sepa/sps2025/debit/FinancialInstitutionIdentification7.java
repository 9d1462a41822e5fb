/*
 * Identifies a financial institution by BIC text, by an Othr identifier, or both. The two fields
 * are independent, so setting both writes both, BIC first as propOrder fixes.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type FinancialInstitutionIdentification7.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7", propOrder = {"bic", "othr"})
public class FinancialInstitutionIdentification7 {

    @XmlElement(name = "BIC")
    protected String bic;

    @XmlElement(name = "Othr")
    protected GenericFinancialIdentification1 othr;

    // The BIC string is stored and written unchanged; no format check happens here.
    public void setBIC(String value) {
        this.bic = value;
    }

    public void setOthr(GenericFinancialIdentification1 value) {
        this.othr = value;
    }
}
