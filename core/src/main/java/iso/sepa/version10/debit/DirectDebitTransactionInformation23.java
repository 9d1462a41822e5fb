/*
 * Describes one direct debit collected from a debtor. JAXB writes each non-null field as a child
 * element in propOrder sequence, whatever order the setters run in, and leaves null fields out.
 * Instances go into the live DrctDbtTxInf list of PaymentInstruction29.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransactionInformation23.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformation23", propOrder = {"pmtId", "pmtTpInf", "instdAmt", "chrgBr", "drctDbtTx", "dbtrAgt", "dbtr", "dbtrAcct", "ultmtDbtr", "rmtInf"})
public class DirectDebitTransactionInformation23 {

    // Holds the end-to-end reference, which is written first of all the children.
    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification6 pmtId;

    // Transaction-level payment type; PaymentInstruction29 has its own field of the same type.
    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation29 pmtTpInf;

    // Amount plus currency; for example, value 12.50 with ccy EUR gives InstdAmt text 12.50 and a
    // Ccy attribute of EUR, with the BigDecimal scale kept.
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;

    // The enum is written as its constant name, for example SLEV.
    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    // Optional mandate wrapper; leave it null and no DrctDbtTx element is written.
    @XmlElement(name = "DrctDbtTx")
    protected DirectDebitTransaction10 drctDbtTx;

    // Debtor's bank, using the same type as the creditor agent of the instruction.
    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification6 dbtrAgt;

    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification135 dbtr;

    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount38 dbtrAcct;

    // Optional second party of the same type as Dbtr, written after DbtrAcct because propOrder
    // fixes that order.
    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentification135 ultmtDbtr;

    // Free-text lines are added through the live Ustrd list of RemittanceInformation16.
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation16 rmtInf;

    public void setPmtId(PaymentIdentification6 value) {
        this.pmtId = value;
    }

    public void setPmtTpInf(PaymentTypeInformation29 value) {
        this.pmtTpInf = value;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.instdAmt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setDrctDbtTx(DirectDebitTransaction10 value) {
        this.drctDbtTx = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
        this.dbtrAgt = value;
    }

    public void setDbtr(PartyIdentification135 value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount38 value) {
        this.dbtrAcct = value;
    }

    public void setUltmtDbtr(PartyIdentification135 value) {
        this.ultmtDbtr = value;
    }

    public void setRmtInf(RemittanceInformation16 value) {
        this.rmtInf = value;
    }
}
