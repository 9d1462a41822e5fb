/*
 * Describes one credit transfer inside a payment instruction: its ids and amount, then optional
 * charge bearer, creditor agent, creditor, creditor account, ultimate creditor and remittance
 * information. JAXB writes them in propOrder and leaves out each null optional field, so a
 * transaction may carry only PmtId and Amt.
 */
package iso.sepa.version7.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CreditTransferTransaction26.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransaction26", propOrder = {"pmtId", "amt", "chrgBr", "cdtrAgt", "cdtr", "cdtrAcct", "ultmtCdtr", "rmtInf"})
public class CreditTransferTransaction26 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;

    @XmlElement(name = "Amt", required = true)
    protected AmountType4Choice amt;

    // Without @XmlSchemaType JAXB still writes the enum by its constant name, such as SLEV.
    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification5 cdtrAgt;

    // The same party type serves Cdtr and UltmtCdtr, so each carries only a name and an address.
    @XmlElement(name = "Cdtr")
    protected PartyIdentification43 cdtr;

    @XmlElement(name = "CdtrAcct")
    protected CashAccount24 cdtrAcct;

    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification43 ultmtCdtr;

    @XmlElement(name = "RmtInf")
    protected RemittanceInformation11 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setAmt(AmountType4Choice value) {
        this.amt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification5 value) {
        this.cdtrAgt = value;
    }

    public void setCdtr(PartyIdentification43 value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount24 value) {
        this.cdtrAcct = value;
    }

    public void setUltmtCdtr(PartyIdentification43 value) {
        this.ultmtCdtr = value;
    }

    public void setRmtInf(RemittanceInformation11 value) {
        this.rmtInf = value;
    }
}
