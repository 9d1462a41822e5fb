/*
 * JAXB binding of an account with one required Id element, an AccountIdentification4Choice that
 * carries the IBAN. setId only stores the reference and does no validation.
 */
package iso.sepa.version5.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount24", propOrder = {
    "id"
})
public class CashAccount24 {

    @XmlElement(name = "Id", required = true)
    protected AccountIdentification4Choice id;

    public void setId(AccountIdentification4Choice value) {
        this.id = value;
    }
}
