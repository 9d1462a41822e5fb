/*
 * Pairs a person identifier with the name of its scheme, written by JAXB as Id followed by SchmeNm
 * in propOrder order.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type GenericPersonIdentification1-CH_Prtry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericPersonIdentification1-CH_Prtry", propOrder = {"id", "schmeNm"})
public class GenericPersonIdentification1CHPrtry {

    // The identifier text itself, stored unchecked.
    @XmlElement(name = "Id", required = true)
    protected String id;

    // Both children are required; a null here leaves the scheme name out of the written XML.
    @XmlElement(name = "SchmeNm", required = true)
    protected PersonIdentificationSchemeName1CHPrtry schmeNm;

    public void setId(String value) {
        this.id = value;
    }

    public void setSchmeNm(PersonIdentificationSchemeName1CHPrtry value) {
        this.schmeNm = value;
    }
}
