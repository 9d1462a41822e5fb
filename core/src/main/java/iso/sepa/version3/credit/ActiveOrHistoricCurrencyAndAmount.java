/*
 * Amount paired with its currency: the value becomes the element text and the currency code an
 * attribute. Value 12.50 with ccy "EUR" is written as an element with Ccy="EUR" and text 12.50,
 * with BigDecimal keeping the two decimals.
 */
package iso.sepa.version3.credit;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveOrHistoricCurrencyAndAmount", propOrder = {
    "value"
})
public class ActiveOrHistoricCurrencyAndAmount {

    @XmlValue
    protected BigDecimal value;
    // A null ccy writes no Ccy attribute, although the schema declares it required.
    @XmlAttribute(name = "Ccy", required = true)
    protected String ccy;

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setCcy(String value) {
        this.ccy = value;
    }
}
