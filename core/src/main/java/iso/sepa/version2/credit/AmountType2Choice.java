/*
 * Wraps the instructed amount of a credit transfer transaction as its Amt element.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmountType2Choice", propOrder = {
    "instdAmt"
})
public class AmountType2Choice {

    // Amount and currency travel together in CurrencyAndAmount; null leaves Amt empty.
    @XmlElement(name = "InstdAmt")
    protected CurrencyAndAmount instdAmt;

    public void setInstdAmt(CurrencyAndAmount value) {
        this.instdAmt = value;
    }
}
