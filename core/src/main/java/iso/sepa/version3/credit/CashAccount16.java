/*
 * Account of pain.001.001.03 made of a mandatory identification, an optional type and an optional
 * currency, written in that order.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount16", propOrder = {
    "id",
    "tp",
    "ccy"
})
public class CashAccount16 {

    // Declared mandatory; it holds either an IBAN or a generic identification.
    @XmlElement(name = "Id", required = true)
    protected AccountIdentification4Choice id;
    @XmlElement(name = "Tp")
    protected CashAccountType2 tp;
    // Currency code kept as a plain string and not checked.
    @XmlElement(name = "Ccy")
    protected String ccy;

    public void setId(AccountIdentification4Choice value) {
        this.id = value;
    }

    public void setTp(CashAccountType2 value) {
        this.tp = value;
    }

    public void setCcy(String value) {
        this.ccy = value;
    }
}
