/*
 * One direct debit transaction with nine mapped fields, written in propOrder sequence from PmtId
 * to RmtInf whatever order the setters run in. Six are marked required. ChrgBr, UltmtDbtr and
 * RmtInf are optional and omitted when null. The InstdAmt type allows only EUR as its Ccy
 * attribute.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransactionInformation9-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransactionInformation9-CH", propOrder = {"pmtId", "instdAmt", "chrgBr", "drctDbtTx", "dbtrAgt", "dbtr", "dbtrAcct", "ultmtDbtr", "rmtInf"})
public class DirectDebitTransactionInformation9CH {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1CH pmtId;

    // Fill both the value and Ccy of the amount object; a null Ccy leaves the required attribute
    // out.
    @XmlElement(name = "InstdAmt", required = true)
    protected ActiveOrHistoricCurrencyAndAmountCHEUR instdAmt;

    // Its only possible value is SLEV; leaving it null omits ChrgBr.
    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1CodeCH chrgBr;

    @XmlElement(name = "DrctDbtTx", required = true)
    protected DirectDebitTransaction6CH drctDbtTx;

    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification4CHFinId dbtrAgt;

    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification32CHNameAddressId dbtr;

    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount16CHIdAndCurrency dbtrAcct;

    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentification32CHNameAndId ultmtDbtr;

    @XmlElement(name = "RmtInf")
    protected RemittanceInformation5CH rmtInf;

    // Each setter stores the reference as given, so later changes to the passed object appear in
    // the marshalled output.
    public void setPmtId(PaymentIdentification1CH value) {
        this.pmtId = value;
    }

    public void setInstdAmt(ActiveOrHistoricCurrencyAndAmountCHEUR value) {
        this.instdAmt = value;
    }

    public void setChrgBr(ChargeBearerType1CodeCH value) {
        this.chrgBr = value;
    }

    public void setDrctDbtTx(DirectDebitTransaction6CH value) {
        this.drctDbtTx = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification4CHFinId value) {
        this.dbtrAgt = value;
    }

    public void setDbtr(PartyIdentification32CHNameAddressId value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount16CHIdAndCurrency value) {
        this.dbtrAcct = value;
    }

    public void setUltmtDbtr(PartyIdentification32CHNameAndId value) {
        this.ultmtDbtr = value;
    }

    public void setRmtInf(RemittanceInformation5CH value) {
        this.rmtInf = value;
    }
}
