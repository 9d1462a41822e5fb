/*
 * JAXB binding of one direct debit transaction. PmtId, InstdAmt, DbtrAgt, Dbtr and DbtrAcct are
 * marked required, while PmtTpInf, ChrgBr, DrctDbtTx, UltmtDbtr and RmtInf are optional. Each
 * setter keeps the passed object by reference and checks nothing, so a required field left null
 * simply goes missing from the output. Marshalling writes the elements in propOrder, whatever
 * order the setters were called in.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformation13", propOrder = {
    "pmtId",
    "pmtTpInf",
    "instdAmt",
    "chrgBr",
    "drctDbtTx",
    "dbtrAgt",
    "dbtr",
    "dbtrAcct",
    "ultmtDbtr",
    "rmtInf"
})
public class DirectDebitTransactionInformation13 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;
    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation24 pmtTpInf;
    // Unlike the credit transfer side, where the amount sits inside an AmountType3Choice, the
    // amount and its Ccy attribute are placed here directly under InstdAmt.
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount instdAmt;
    // Written as the enum constant name, so SLEV gives ChrgBr text SLEV. Left null, no ChrgBr
    // element is produced.
    @XmlElement(name = "ChrgBr")
    @XmlSchemaType(name = "string")
    protected ChargeBearerType1Code chrgBr;
    @XmlElement(name = "DrctDbtTx")
    protected DirectDebitTransaction7 drctDbtTx;
    // Per transaction, the agent, party and account elements come in the order DbtrAgt, Dbtr,
    // DbtrAcct, as propOrder fixes.
    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification5 dbtrAgt;
    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification43 dbtr;
    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount24 dbtrAcct;
    // Dbtr and UltmtDbtr share the PartyIdentification43 type. The same instance may be passed to
    // both setters, and it is then written once under each name.
    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentification43 ultmtDbtr;
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation7 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setPmtTpInf(PaymentTypeInformation24 value) {
        this.pmtTpInf = value;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.instdAmt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setDrctDbtTx(DirectDebitTransaction7 value) {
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

    public void setRmtInf(RemittanceInformation7 value) {
        this.rmtInf = value;
    }
}
