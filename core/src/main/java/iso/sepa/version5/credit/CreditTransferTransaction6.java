/*
 * JAXB binding of one transaction inside a credit transfer payment instruction. PmtId and Amt are
 * marked required, while ChrgBr, CdtrAgt, Cdtr, CdtrAcct, UltmtCdtr and RmtInf are optional. Each
 * setter keeps the passed object by reference, so later changes to that object still show when the
 * document is marshalled. Elements are written in propOrder, whatever order the setters were
 * called in.
 */
package iso.sepa.version5.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransaction6", propOrder = {
    "pmtId",
    "amt",
    "chrgBr",
    "cdtrAgt",
    "cdtr",
    "cdtrAcct",
    "ultmtCdtr",
    "rmtInf"
})
public class CreditTransferTransaction6 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;
    @XmlElement(name = "Amt", required = true)
    protected AmountType3Choice amt;
    // Written as the enum constant name, so SLEV yields ChrgBr text SLEV. Left null, no ChrgBr
    // element appears.
    @XmlElement(name = "ChrgBr")
    @XmlSchemaType(name = "string")
    protected ChargeBearerType1Code chrgBr;
    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification5 cdtrAgt;
    // Cdtr and UltmtCdtr share the PartyIdentification43 type. One instance can be passed to both
    // setters, and it is then written twice, once under each element name.
    @XmlElement(name = "Cdtr")
    protected PartyIdentification43 cdtr;
    @XmlElement(name = "CdtrAcct")
    protected CashAccount24 cdtrAcct;
    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification43 ultmtCdtr;
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation7 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setAmt(AmountType3Choice value) {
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

    public void setRmtInf(RemittanceInformation7 value) {
        this.rmtInf = value;
    }
}
