/*
 * The statement's account: its identification choice, IBAN or another identifier, and the
 * institution that services it.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount20", propOrder = {
    "id",
    "svcr"
})
public class CashAccount20 {

    @XmlElement(name = "Id", required = true)
    protected AccountIdentification4Choice id;
    @XmlElement(name = "Svcr")
    protected BranchAndFinancialInstitutionIdentification4 svcr;

    public AccountIdentification4Choice getId() {
        return id;
    }

    // Null when the XML names no servicer, because Svcr is not marked required.
    public BranchAndFinancialInstitutionIdentification4 getSvcr() {
        return svcr;
    }
}
