/*
 * One balance line of a statement: its type, its amount with currency, and a credit or debit
 * indicator. JAXB fills all three from the Tp, Amt and CdtDbtInd elements.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashBalance3", propOrder = {
    "tp",
    "amt",
    "cdtDbtInd"
})
public class CashBalance3 {

    @XmlElement(name = "Tp", required = true)
    protected BalanceType12 tp;
    @XmlElement(name = "Amt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount amt;
    @XmlElement(name = "CdtDbtInd", required = true)
    @XmlSchemaType(name = "string")
    protected CreditDebitCode cdtDbtInd;

    public BalanceType12 getTp() {
        return tp;
    }

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    // Read this together with getAmt to know whether the amount is a credit or a debit. For
    // example, a caller that counts debits as negative turns DBIT with 100.00 into -100.00.
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }
}
