/*
 * One identifier with an optional scheme name; PersonIdentification13 keeps a list of these as
 * Othr elements.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type GenericPersonIdentification1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericPersonIdentification1", propOrder = {"id", "schmeNm"})
public class GenericPersonIdentification1 {

    // Identifier text, written before SchmeNm because propOrder fixes that order.
    @XmlElement(name = "Id", required = true)
    protected String id;

    // Optional; it names the scheme through the single Prtry string of the choice.
    @XmlElement(name = "SchmeNm")
    protected PersonIdentificationSchemeName1Choice schmeNm;

    public void setId(String value) {
        this.id = value;
    }

    public void setSchmeNm(PersonIdentificationSchemeName1Choice value) {
        this.schmeNm = value;
    }
}
