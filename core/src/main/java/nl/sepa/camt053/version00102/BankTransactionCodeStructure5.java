/*
 * Domain level of a bank transaction code: the domain code string plus the family block that holds
 * the family and sub-family codes.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransactionCodeStructure5", propOrder = {
    "cd",
    "fmly"
})
public class BankTransactionCodeStructure5 {

    // Both elements are marked required, but either field is null if the XML omits it and nothing
    // validated the input.
    @XmlElement(name = "Cd", required = true)
    protected String cd;
    @XmlElement(name = "Fmly", required = true)
    protected BankTransactionCodeStructure6 fmly;

    public String getCd() {
        return cd;
    }

    public BankTransactionCodeStructure6 getFmly() {
        return fmly;
    }
}
