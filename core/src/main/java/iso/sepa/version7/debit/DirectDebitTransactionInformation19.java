/*
 * Describes one transaction of a direct-debit instruction: its PmtId, optional PmtTpInf, InstdAmt,
 * optional ChrgBr and DrctDbtTx, then the DbtrAgt, Dbtr and DbtrAcct, and optionally UltmtDbtr and
 * RmtInf. JAXB reads the fields directly and writes them in propOrder order, so PmtId comes first
 * and RmtInf last whatever order the setters are called in. Each setter keeps only a reference.
 * PaymentInstruction18 collects instances through its DrctDbtTxInf list.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransactionInformation19.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformation19", propOrder = {"pmtId", "pmtTpInf", "instdAmt", "chrgBr", "drctDbtTx", "dbtrAgt", "dbtr", "dbtrAcct", "ultmtDbtr", "rmtInf"})
public class DirectDebitTransactionInformation19 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;

    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation24 pmtTpInf;

    // Amount and currency travel together in one object, written as InstdAmt with the currency in
    // its Ccy attribute.
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;

    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    @XmlElement(name = "DrctDbtTx")
    protected DirectDebitTransaction8 drctDbtTx;

    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification5 dbtrAgt;

    // Dbtr and UltmtDbtr share the PartyIdentification43 type; passing the same instance to both
    // makes JAXB write its content twice.
    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification43 dbtr;

    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount24 dbtrAcct;

    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentification43 ultmtDbtr;

    @XmlElement(name = "RmtInf")
    protected RemittanceInformation11 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setPmtTpInf(PaymentTypeInformation24 value) {
        this.pmtTpInf = value;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.instdAmt = value;
    }

    // The enum is written by constant name; for example, SLEV becomes the text SLEV inside ChrgBr.
    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setDrctDbtTx(DirectDebitTransaction8 value) {
        this.drctDbtTx = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification5 value) {
        this.dbtrAgt = value;
    }

    public void setDbtr(PartyIdentification43 value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount24 value) {
        this.dbtrAcct = value;
    }

    public void setUltmtDbtr(PartyIdentification43 value) {
        this.ultmtDbtr = value;
    }

    public void setRmtInf(RemittanceInformation11 value) {
        this.rmtInf = value;
    }
}
