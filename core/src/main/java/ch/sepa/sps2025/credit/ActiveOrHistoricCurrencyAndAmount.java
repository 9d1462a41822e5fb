package ch.sepa.sps2025.credit;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for the complex type ActiveOrHistoricCurrencyAndAmount: an amount with its currency as the Ccy attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveOrHistoricCurrencyAndAmount", propOrder = {"value"})
public class ActiveOrHistoricCurrencyAndAmount {

    // Written as the element text with its scale kept, so 12.5 and 12.50 give different text.
    @XmlValue
    protected BigDecimal value;

    @XmlAttribute(name = "Ccy", required = true)
    protected String ccy;

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setCcy(String value) {
        this.ccy = value;
    }

}
