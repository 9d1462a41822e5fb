/*
 * JAXB binding of one direct debit transaction. The propOrder fixes the element order in the XML:
 * payment ID, amount, debtor agent, debtor, debtor account, then remittance information, whatever
 * order the setters run in.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformation9", propOrder = {
    "pmtId",
    "instdAmt",
    "dbtrAgt",
    "dbtr",
    "dbtrAcct",
    "rmtInf"
})
public class DirectDebitTransactionInformation9 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;
    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification4 dbtrAgt;
    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification32 dbtr;
    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount16 dbtrAcct;
    // Only RmtInf lacks required=true, so it is the one optional element here; when it is null it
    // is left out of the XML.
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation5 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.instdAmt = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification4 value) {
        this.dbtrAgt = value;
    }

    public void setDbtr(PartyIdentification32 value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount16 value) {
        this.dbtrAcct = value;
    }

    public void setRmtInf(RemittanceInformation5 value) {
        this.rmtInf = value;
    }
}
