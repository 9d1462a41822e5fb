/*
 * JAXB binding of one credit transfer inside a payment instruction. It holds the transfer's
 * identification and amount, the charge bearer and the chain of agents, accounts and parties on
 * the creditor side. Every field has a plain setter, and propOrder fixes the XML element order no
 * matter in which order the setters are called. Only PmtId and Amt are marked required. The other
 * fields are written only when they are not null.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CreditTransferTransaction34.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransaction34", propOrder = {"pmtId", "amt", "chrgBr", "intrmyAgt1", "intrmyAgt1Acct", "intrmyAgt2", "intrmyAgt2Acct", "intrmyAgt3", "intrmyAgt3Acct", "cdtrAgt", "cdtr", "cdtrAcct", "ultmtCdtr", "rmtInf"})
public class CreditTransferTransaction34 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification6 pmtId;

    // The value and currency sit two levels down, in the InstdAmt of AmountType4Choice.
    @XmlElement(name = "Amt", required = true)
    protected AmountType4Choice amt;

    // Written as the constant name, for example SLEV. A null value omits ChrgBr.
    @XmlElement(name = "ChrgBr")
    protected ChargeBearerType1Code chrgBr;

    // The three intermediary agents are independent fields. propOrder writes each agent directly
    // before its own account: IntrmyAgt1, IntrmyAgt1Acct, IntrmyAgt2 and so on.
    @XmlElement(name = "IntrmyAgt1")
    protected BranchAndFinancialInstitutionIdentification6 intrmyAgt1;

    @XmlElement(name = "IntrmyAgt1Acct")
    protected CashAccount38 intrmyAgt1Acct;

    @XmlElement(name = "IntrmyAgt2")
    protected BranchAndFinancialInstitutionIdentification6 intrmyAgt2;

    @XmlElement(name = "IntrmyAgt2Acct")
    protected CashAccount38 intrmyAgt2Acct;

    @XmlElement(name = "IntrmyAgt3")
    protected BranchAndFinancialInstitutionIdentification6 intrmyAgt3;

    @XmlElement(name = "IntrmyAgt3Acct")
    protected CashAccount38 intrmyAgt3Acct;

    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification6 cdtrAgt;

    // Cdtr and UltmtCdtr share the PartyIdentification135 type, so only the element name tells
    // them apart in the XML.
    @XmlElement(name = "Cdtr")
    protected PartyIdentification135 cdtr;

    @XmlElement(name = "CdtrAcct")
    protected CashAccount38 cdtrAcct;

    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification135 ultmtCdtr;

    // RemittanceInformation16 keeps this text as a live list, with one Ustrd element per entry.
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

    public void setIntrmyAgt1(BranchAndFinancialInstitutionIdentification6 value) {
        this.intrmyAgt1 = value;
    }

    public void setIntrmyAgt1Acct(CashAccount38 value) {
        this.intrmyAgt1Acct = value;
    }

    public void setIntrmyAgt2(BranchAndFinancialInstitutionIdentification6 value) {
        this.intrmyAgt2 = value;
    }

    public void setIntrmyAgt2Acct(CashAccount38 value) {
        this.intrmyAgt2Acct = value;
    }

    public void setIntrmyAgt3(BranchAndFinancialInstitutionIdentification6 value) {
        this.intrmyAgt3 = value;
    }

    public void setIntrmyAgt3Acct(CashAccount38 value) {
        this.intrmyAgt3Acct = value;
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
