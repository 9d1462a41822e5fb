/*
 * Account type given as a code from CashAccountType4Code and written under its constant name, such
 * as CACC; with cd null, the type element has no Cd child.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccountType2", propOrder = {
    "cd"
})
public class CashAccountType2 {

    @XmlElement(name = "Cd")
    @XmlSchemaType(name = "string")
    protected CashAccountType4Code cd;

    public void setCd(CashAccountType4Code value) {
        this.cd = value;
    }
}
