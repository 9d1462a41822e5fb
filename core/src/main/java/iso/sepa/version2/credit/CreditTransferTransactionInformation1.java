/*
 * Describes one credit transfer to a creditor. JAXB writes each non-null field as a child element
 * in propOrder sequence, whatever order the setters run in. Only the payment id and the amount are
 * marked required; the creditor-side fields are optional in this binding.
 */
package iso.sepa.version2.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreditTransferTransactionInformation1", propOrder = {
    "pmtId",
    "amt",
    "chrgBr",
    "cdtrAgt",
    "cdtr",
    "cdtrAcct",
    "ultmtCdtr",
    "rgltryRptg",
    "rmtInf"
})
public class CreditTransferTransactionInformation1 {

    @XmlElement(name = "PmtId", required = true)
    protected PaymentIdentification1 pmtId;
    // The amount goes through AmountType2Choice, so the value and its currency sit two levels
    // down, in InstdAmt.
    @XmlElement(name = "Amt", required = true)
    protected AmountType2Choice amt;
    // XmlSchemaType string only fixes the schema type; the output is still the constant name, for
    // example SHAR.
    @XmlElement(name = "ChrgBr")
    @XmlSchemaType(name = "string")
    protected ChargeBearerType1Code chrgBr;
    @XmlElement(name = "CdtrAgt")
    protected BranchAndFinancialInstitutionIdentification3 cdtrAgt;
    @XmlElement(name = "Cdtr")
    protected PartyIdentification8 cdtr;
    @XmlElement(name = "CdtrAcct")
    protected CashAccount7 cdtrAcct;
    // Second party of the same type as Cdtr, written after CdtrAcct.
    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification8 ultmtCdtr;
    // A repeating element: each list entry writes one RgltryRptg element, in list order.
    @XmlElement(name = "RgltryRptg")
    protected List<RegulatoryReporting2> rgltryRptg;
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation1 rmtInf;

    public void setPmtId(PaymentIdentification1 value) {
        this.pmtId = value;
    }

    public void setAmt(AmountType2Choice value) {
        this.amt = value;
    }

    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification3 value) {
        this.cdtrAgt = value;
    }

    public void setCdtr(PartyIdentification8 value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount7 value) {
        this.cdtrAcct = value;
    }

    public void setUltmtCdtr(PartyIdentification8 value) {
        this.ultmtCdtr = value;
    }

    // Creates the list on first call and returns that same list, so callers add reports to it
    // directly; if it is never called, no RgltryRptg is written.
    public List<RegulatoryReporting2> getRgltryRptg() {
        if (rgltryRptg == null) {
            rgltryRptg = new ArrayList<>();
        }
        return this.rgltryRptg;
    }

    public void setRmtInf(RemittanceInformation1 value) {
        this.rmtInf = value;
    }
}
