/*
 * Maps one credit transfer transaction: the required payment identifiers and instructed amount,
 * then the optional charge bearer, creditor agent, creditor, creditor account, ultimate creditor
 * and remittance text. Callers build each nested object and attach it with its setter. JAXB reads
 * the fields directly, writes them in the propOrder sequence and leaves out any that stay null.
 */
package ch.sepa.sps2025.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CreditTransferTransaction34.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransaction34", propOrder = {"pmtId", "amt", "chrgBr", "cdtrAgt", "cdtr", "cdtrAcct", "ultmtCdtr", "rmtInf"})
public class CreditTransferTransaction34 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification6 pmtId;

    @XmlElement(name = "Amt", required = true)
    protected AmountType4Choice amt;

    // An enum, so it is written as one of the four constant names, such as SHAR.
    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification6 cdtrAgt;

    @XmlElement(name = "Cdtr")
    protected PartyIdentification135 cdtr;

    @XmlElement(name = "CdtrAcct")
    protected CashAccount38 cdtrAcct;

    // Same party type as Cdtr, so it also carries only a name and a postal address.
    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification135 ultmtCdtr;

    @XmlElement(name = "RmtInf")
    protected RemittanceInformation16 rmtInf;

    public void setPmtId(PaymentIdentification6 value) {
        this.pmtId = value;
    }

    public void setAmt(AmountType4Choice value) {
        this.amt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
        this.cdtrAgt = value;
    }

    public void setCdtr(PartyIdentification135 value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount38 value) {
        this.cdtrAcct = value;
    }

    public void setUltmtCdtr(PartyIdentification135 value) {
        this.ultmtCdtr = value;
    }

    public void setRmtInf(RemittanceInformation16 value) {
        this.rmtInf = value;
    }
}
