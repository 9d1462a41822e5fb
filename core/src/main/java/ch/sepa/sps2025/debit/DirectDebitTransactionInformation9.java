/*
 * Models one debit within a batch, written in propOrder sequence: references, amount, optional
 * charge bearer and mandate, debtor agent, debtor, debtor account, optional ultimate debtor and
 * remittance text. Each setter only stores its argument, and nothing checks these fields against
 * each other or against the enclosing PaymentInstructionInformation4.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransactionInformation9.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformation9", propOrder = {"pmtId", "instdAmt", "chrgBr", "drctDbtTx", "dbtrAgt", "dbtr", "dbtrAcct", "ultmtDbtr", "rmtInf"})
public class DirectDebitTransactionInformation9 {

    // PaymentIdentification1 carries the optional InstrId and the required EndToEndId for this
    // debit.
    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;

    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;

    // Optional: a null value omits ChrgBr, and any other value is written as the constant's name,
    // such as SLEV.
    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    // Holds the mandate details through DirectDebitTransaction6; a null value omits DrctDbtTx.
    @XmlElement(name = "DrctDbtTx")
    protected DirectDebitTransaction6 drctDbtTx;

    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification4 dbtrAgt;

    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification32 dbtr;

    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount16 dbtrAcct;

    // Uses the same PartyIdentification32 type as dbtr, so it carries name, address and Id in the
    // same shape.
    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentification32 ultmtDbtr;

    @XmlElement(name = "RmtInf")
    protected RemittanceInformation5 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.instdAmt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setDrctDbtTx(DirectDebitTransaction6 value) {
        this.drctDbtTx = value;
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

    public void setUltmtDbtr(PartyIdentification32 value) {
        this.ultmtDbtr = value;
    }

    public void setRmtInf(RemittanceInformation5 value) {
        this.rmtInf = value;
    }
}
