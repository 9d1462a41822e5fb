/*
 * Models one credit transfer, written in propOrder sequence: payment ids, optional payment type,
 * amount, charge bearer, creditor agent, creditor, account, ultimate creditor, instructions for
 * the agent and remittance text. Values are placed through the setters, except instructions, which
 * are added to the list returned by getInstrForCdtrAgt. Nothing reads or validates across fields.
 */
package ch.sepa.version3.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CreditTransferTransactionInformation10-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransactionInformation10-CH", propOrder = {"pmtId", "pmtTpInf", "amt", "chrgBr", "cdtrAgt", "cdtr", "cdtrAcct", "ultmtCdtr", "instrForCdtrAgt", "rmtInf"})
public class CreditTransferTransactionInformation10CH {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;

    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation19CH pmtTpInf;

    // The amount is an AmountType3Choice wrapping an InstdAmt value with its Ccy attribute.
    @XmlElement(name = "Amt", required = true)
    protected AmountType3Choice amt;

    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification4CH cdtrAgt;

    // Creditor and ultimate creditor share PartyIdentification32CHName, so a change to that type
    // affects both elements.
    @XmlElement(name = "Cdtr")
    protected PartyIdentification32CHName cdtr;

    @XmlElement(name = "CdtrAcct")
    protected CashAccount16CHId cdtrAcct;

    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification32CHName ultmtCdtr;

    // Repeated element: each entry becomes one InstrForCdtrAgt, and an empty list writes none.
    @XmlElement(name = "InstrForCdtrAgt")
    protected List<InstructionForCreditorAgent1> instrForCdtrAgt;

    @XmlElement(name = "RmtInf")
    protected RemittanceInformation5CH rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setPmtTpInf(PaymentTypeInformation19CH value) {
        this.pmtTpInf = value;
    }

    public void setAmt(AmountType3Choice value) {
        this.amt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification4CH value) {
        this.cdtrAgt = value;
    }

    public void setCdtr(PartyIdentification32CHName value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount16CHId value) {
        this.cdtrAcct = value;
    }

    public void setUltmtCdtr(PartyIdentification32CHName value) {
        this.ultmtCdtr = value;
    }

    /**
     * Live list of the InstrForCdtrAgt elements; add to it to write more of them.
     */
    public List<InstructionForCreditorAgent1> getInstrForCdtrAgt() {
        // Created lazily on the first call. There is no setter, so adding to this list is the only
        // way callers supply instructions.
        if (instrForCdtrAgt == null) {
            instrForCdtrAgt = new ArrayList<>();
        }
        return this.instrForCdtrAgt;
    }

    public void setRmtInf(RemittanceInformation5CH value) {
        this.rmtInf = value;
    }
}
