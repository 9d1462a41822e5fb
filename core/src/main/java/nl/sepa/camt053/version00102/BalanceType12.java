/*
 * Wrapper for a balance type whose only content is the code-or-proprietary choice. Read the
 * balance code through getCdOrPrtry().getCd().
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BalanceType12", propOrder = {
    "cdOrPrtry"
})
public class BalanceType12 {

    @XmlElement(name = "CdOrPrtry", required = true)
    protected BalanceType5Choice cdOrPrtry;

    public BalanceType5Choice getCdOrPrtry() {
        return cdOrPrtry;
    }
}
