/*
 * Bank transaction code of an entry, given as a structured domain code, a proprietary code, or
 * both. Each getter returns null when its element is absent.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransactionCodeStructure4", propOrder = {
    "domn",
    "prtry"
})
public class BankTransactionCodeStructure4 {

    @XmlElement(name = "Domn")
    protected BankTransactionCodeStructure5 domn;
    @XmlElement(name = "Prtry")
    protected ProprietaryBankTransactionCodeStructure1 prtry;

    // The domain path has three levels: getDomn().getCd(), then getFmly().getCd() and
    // getFmly().getSubFmlyCd().
    public BankTransactionCodeStructure5 getDomn() {
        return domn;
    }

    public ProprietaryBankTransactionCodeStructure1 getPrtry() {
        return prtry;
    }
}
