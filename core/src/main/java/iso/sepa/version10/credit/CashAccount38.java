/*
 * JAXB binding of an account: a required Id choice (IBAN or other identification) followed by an
 * optional Ccy currency code, in that order. The setters store values unchanged, and a null Ccy is
 * omitted.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CashAccount38.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount38", propOrder = {"id", "ccy"})
public class CashAccount38 {

    @XmlElement(name = "Id", required = true)
    protected AccountIdentification4Choice id;

    @XmlElement(name = "Ccy")
    protected String ccy;

    public void setId(AccountIdentification4Choice value) {
        this.id = value;
    }

    public void setCcy(String value) {
        this.ccy = value;
    }
}
