/*
 * JAXB binding of a non-IBAN account number: the required Id text plus an optional SchmeNm that
 * names its scheme by code. It is the Othr branch of AccountIdentification4Choice, and its setters
 * store values unchanged.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type GenericAccountIdentification1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericAccountIdentification1", propOrder = {"id", "schmeNm"})
public class GenericAccountIdentification1 {

    @XmlElement(name = "Id", required = true)
    protected String id;

    @XmlElement(name = "SchmeNm")
    protected AccountSchemeName1Choice schmeNm;

    public void setId(String value) {
        this.id = value;
    }

    public void setSchmeNm(AccountSchemeName1Choice value) {
        this.schmeNm = value;
    }
}
