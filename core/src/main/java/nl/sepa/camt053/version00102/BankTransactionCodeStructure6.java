/*
 * Family level of a bank transaction code. It holds the family code and the sub-family code as
 * plain strings read from Cd and SubFmlyCd.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransactionCodeStructure6", propOrder = {
    "cd",
    "subFmlyCd"
})
public class BankTransactionCodeStructure6 {

    @XmlElement(name = "Cd", required = true)
    protected String cd;
    @XmlElement(name = "SubFmlyCd", required = true)
    protected String subFmlyCd;

    // Returned as parsed, with no trimming and no check against a code list.
    public String getCd() {
        return cd;
    }

    public String getSubFmlyCd() {
        return subFmlyCd;
    }
}
