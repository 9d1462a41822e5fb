/*
 * Creditor account of a credit transfer transaction, identified through an
 * AccountIdentification3Choice.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount7", propOrder = {
    "id"
})
public class CashAccount7 {

    // The IBAN sits one level below, inside this choice wrapper.
    @XmlElement(name = "Id", required = true)
    protected AccountIdentification3Choice id;

    public void setId(AccountIdentification3Choice value) {
        this.id = value;
    }
}
