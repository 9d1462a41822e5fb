/*
 * Amount whose BigDecimal becomes the element text and whose currency becomes the required Ccy
 * attribute. For example, a value of 12.50 with EUR marshals as an element with Ccy="EUR" and text
 * 12.50.
 */
package ch.sepa.version3.debit;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the complex type ActiveOrHistoricCurrencyAndAmount-CH_EUR: an amount with its currency as the Ccy attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveOrHistoricCurrencyAndAmount-CH_EUR", propOrder = {"value"})
public class ActiveOrHistoricCurrencyAndAmountCHEUR {

    // BigDecimal keeps the scale it is given, so 12.5 and 12.50 are written differently.
    @XmlValue
    protected BigDecimal value;

    @XmlAttribute(name = "Ccy", required = true)
    protected ActiveOrHistoricCurrencyCodeCHEUR ccy;

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setCcy(ActiveOrHistoricCurrencyCodeCHEUR value) {
        this.ccy = value;
    }

}
