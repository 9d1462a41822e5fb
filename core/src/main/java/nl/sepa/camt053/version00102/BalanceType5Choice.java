/*
 * A choice that holds the balance type as a code. JAXB maps the Cd text to a BalanceType12Code
 * constant.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BalanceType5Choice", propOrder = {
    "cd"
})
public class BalanceType5Choice {

    @XmlElement(name = "Cd")
    @XmlSchemaType(name = "string")
    protected BalanceType12Code cd;

    // Returns null when the Cd element is absent.
    public BalanceType12Code getCd() {
        return cd;
    }
}
