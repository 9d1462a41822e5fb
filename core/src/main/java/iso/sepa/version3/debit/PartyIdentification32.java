/*
 * Describes a party in the direct debit message by name, address and private identification, all
 * optional. PaymentInstructionInformation4 uses it for the creditor and the creditor scheme id,
 * and DirectDebitTransactionInformation9 uses it for the debtor and the ultimate debtor.
 */
package iso.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification32", propOrder = {
    "nm",
    "pstlAdr",
    "id"
})
public class PartyIdentification32 {

    @XmlElement(name = "Nm")
    protected String nm;
    @XmlElement(name = "PstlAdr")
    protected PostalAddress6 pstlAdr;
    @XmlElement(name = "Id")
    protected Party6Choice id;

    public void setNm(String value) {
        this.nm = value;
    }

    public void setPstlAdr(PostalAddress6 value) {
        this.pstlAdr = value;
    }

    public void setId(Party6Choice value) {
        this.id = value;
    }
}
