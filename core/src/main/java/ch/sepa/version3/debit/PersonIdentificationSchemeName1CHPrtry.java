/*
 * Holds the proprietary scheme name code as the single Prtry child of this XML type.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PersonIdentificationSchemeName1-CH_Prtry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonIdentificationSchemeName1-CH_Prtry", propOrder = {"prtry"})
public class PersonIdentificationSchemeName1CHPrtry {

    // Limited to the constants of PersonIdentificationSchemeName1CodeCH; currently only SEPA.
    @XmlElement(name = "Prtry", required = true)
    protected PersonIdentificationSchemeName1CodeCH prtry;

    public void setPrtry(PersonIdentificationSchemeName1CodeCH value) {
        this.prtry = value;
    }
}
