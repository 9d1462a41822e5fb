/*
 * JAXB binding of one PmtInf block. It holds the debtor side (party, account and bank), the
 * payment method, the requested execution date and an optional batch booking flag, followed by the
 * credit transfers paid from that account. Scalar fields have plain setters, while transactions
 * are added through the lazily created live list. Nothing here derives NbOfTxs or CtrlSum from
 * that list.
 */
package iso.sepa.version10.credit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentInstruction30.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstruction30", propOrder = {"pmtInfId", "pmtMtd", "btchBookg", "nbOfTxs", "ctrlSum", "pmtTpInf", "reqdExctnDt", "dbtr", "dbtrAcct", "dbtrAgt", "cdtTrfTxInf"})
public class PaymentInstruction30 {

    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;

    // Required, and written by constant name, for example TRF.
    @XmlElement(name = "PmtMtd", required = true)
    protected PaymentMethod3Code pmtMtd;

    // A Boolean object, so null omits BtchBookg altogether, while true or false writes the
    // element.
    @XmlElement(name = "BtchBookg")
    protected Boolean btchBookg;

    // An optional count kept as text. Nothing ties it to the size of cdtTrfTxInf.
    @XmlElement(name = "NbOfTxs")
    protected String nbOfTxs;

    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;

    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation26 pmtTpInf;

    @XmlElement(name = "ReqdExctnDt", required = true)
    protected DateAndDateTime2Choice reqdExctnDt;

    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification135 dbtr;

    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount38 dbtrAcct;

    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification6 dbtrAgt;

    @XmlElement(name = "CdtTrfTxInf", required = true)
    protected List<CreditTransferTransaction34> cdtTrfTxInf;

    public void setPmtInfId(String value) {
        this.pmtInfId = value;
    }

    public void setPmtMtd(PaymentMethod3Code value) {
        this.pmtMtd = value;
    }

    public void setBtchBookg(Boolean value) {
        this.btchBookg = value;
    }

    public void setNbOfTxs(String value) {
        this.nbOfTxs = value;
    }

    public void setCtrlSum(BigDecimal value) {
        this.ctrlSum = value;
    }

    public void setPmtTpInf(PaymentTypeInformation26 value) {
        this.pmtTpInf = value;
    }

    public void setReqdExctnDt(DateAndDateTime2Choice value) {
        this.reqdExctnDt = value;
    }

    public void setDbtr(PartyIdentification135 value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount38 value) {
        this.dbtrAcct = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
        this.dbtrAgt = value;
    }

    /**
     * Live list of the CdtTrfTxInf elements; add to it to write more of them.
     */
    public List<CreditTransferTransaction34> getCdtTrfTxInf() {
        // The list is created on first call, so the getter never returns null. An instruction with
        // no added transactions writes no CdtTrfTxInf element.
        if (cdtTrfTxInf == null) {
            cdtTrfTxInf = new ArrayList<>();
        }
        return this.cdtTrfTxInf;
    }
}
