/*
 * Groups direct debits collected for one creditor on one requested collection date. The creditor,
 * account, agent and scheme id are set once here, and each DirectDebitTransactionInformation23 is
 * added to the live DrctDbtTxInf list. CustomerDirectDebitInitiationV08 holds these instructions
 * in its PmtInf list. JAXB writes the fields in propOrder sequence, not in setter call order.
 */
package iso.sepa.version10.debit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for the complex type PaymentInstruction29.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstruction29", propOrder = {"pmtInfId", "pmtMtd", "nbOfTxs", "ctrlSum", "pmtTpInf", "reqdColltnDt", "cdtr", "cdtrAcct", "cdtrAgt", "cdtrSchmeId", "drctDbtTxInf"})
public class PaymentInstruction29 {

    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;

    // PaymentMethod2Code has only DD, so this field is either DD or null.
    @XmlElement(name = "PmtMtd", required = true)
    protected PaymentMethod2Code pmtMtd;

    // A count kept as text and set by the caller; nothing here derives it from the size of
    // DrctDbtTxInf.
    @XmlElement(name = "NbOfTxs")
    protected String nbOfTxs;

    // Optional control sum, also set by the caller rather than summed from the transactions.
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;

    // Payment type at instruction level; each transaction has its own field of the same type.
    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation29 pmtTpInf;

    // Bound as xs:date, so only the date and any timezone are written.
    @XmlElement(name = "ReqdColltnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdColltnDt;

    @XmlElement(name = "Cdtr", required = true)
    protected PartyIdentification135 cdtr;

    @XmlElement(name = "CdtrAcct", required = true)
    protected CashAccount38 cdtrAcct;

    @XmlElement(name = "CdtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification6 cdtrAgt;

    // The creditor scheme id reuses the party type, so the identifier travels in Id, then PrvtId,
    // then Othr.
    @XmlElement(name = "CdtrSchmeId")
    protected PartyIdentification135 cdtrSchmeId;

    @XmlElement(name = "DrctDbtTxInf", required = true)
    protected List<DirectDebitTransactionInformation23> drctDbtTxInf;

    public void setPmtInfId(String value) {
        this.pmtInfId = value;
    }

    public void setPmtMtd(PaymentMethod2Code value) {
        this.pmtMtd = value;
    }

    public void setNbOfTxs(String value) {
        this.nbOfTxs = value;
    }

    public void setCtrlSum(BigDecimal value) {
        this.ctrlSum = value;
    }

    public void setPmtTpInf(PaymentTypeInformation29 value) {
        this.pmtTpInf = value;
    }

    public void setReqdColltnDt(XMLGregorianCalendar value) {
        this.reqdColltnDt = value;
    }

    public void setCdtr(PartyIdentification135 value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount38 value) {
        this.cdtrAcct = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
        this.cdtrAgt = value;
    }

    public void setCdtrSchmeId(PartyIdentification135 value) {
        this.cdtrSchmeId = value;
    }

    /**
     * Live list of the DrctDbtTxInf elements; add to it to write more of them.
     */
    public List<DirectDebitTransactionInformation23> getDrctDbtTxInf() {
        // Creates the list on first call and returns that same list every time, so callers add
        // transactions to it directly and the additions are marshalled.
        if (drctDbtTxInf == null) {
            drctDbtTxInf = new ArrayList<>();
        }
        return this.drctDbtTxInf;
    }
}
