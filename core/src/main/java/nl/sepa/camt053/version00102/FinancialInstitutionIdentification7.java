/*
 * Identifies a financial institution by BIC or by another identifier in Othr. Each getter is null
 * when its element was not in the XML.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinancialInstitutionIdentification7", propOrder = {
    "bic",
    "othr"
})
public class FinancialInstitutionIdentification7 {

    @XmlElement(name = "BIC")
    protected String bic;
    @XmlElement(name = "Othr")
    protected GenericFinancialIdentification1 othr;

    // Returned exactly as parsed, with no format check.
    public String getBIC() {
        return bic;
    }

    public GenericFinancialIdentification1 getOthr() {
        return othr;
    }
}
