/*
 * JAXB binding of a transaction amount that carries only InstdAmt, an amount with its Ccy
 * attribute. If setInstdAmt is never called or is given null, no InstdAmt element is written.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type AmountType4Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmountType4Choice", propOrder = {"instdAmt"})
public class AmountType4Choice {

    @XmlElement(name = "InstdAmt")
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.instdAmt = value;
    }
}
