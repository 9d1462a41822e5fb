/*
 * One payment instruction of the debit message: creditor, account, agent, scheme id, collection
 * date, payment type and its list of debit transactions. JAXB writes the children in the fixed
 * propOrder sequence no matter the order of the setter calls. Scalar fields are set through
 * setters, while transactions are added to the live list from getDrctDbtTxInf. None of the setters
 * check the required elements, and nothing here checks that the count or the control sum match the
 * transactions in the list.
 */
package ch.sepa.version3.debit;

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
 * Java class for the complex type PaymentInstructionInformation4-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstructionInformation4-CH", propOrder = {"pmtInfId", "pmtMtd", "nbOfTxs", "ctrlSum", "pmtTpInf", "reqdColltnDt", "cdtr", "cdtrAcct", "cdtrAgt", "cdtrSchmeId", "drctDbtTxInf"})
public class PaymentInstructionInformation4CH {

    // Required id of this payment instruction.
    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;

    // The only constant of PaymentMethod2Code is DD.
    @XmlElement(name = "PmtMtd", required = true)
    protected PaymentMethod2Code pmtMtd;

    // Optional count kept as text, e.g. "2" for two transactions; null writes no NbOfTxs element.
    @XmlElement(name = "NbOfTxs")
    protected String nbOfTxs;

    // Optional sum of the instruction's amounts; null omits CtrlSum.
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;

    @XmlElement(name = "PmtTpInf", required = true)
    protected PaymentTypeInformation20CH pmtTpInf;

    // Bound as xs:date; the requested collection date is meant as a date alone.
    @XmlElement(name = "ReqdColltnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdColltnDt;

    @XmlElement(name = "Cdtr", required = true)
    protected PartyIdentification32CHNameAndAddress cdtr;

    @XmlElement(name = "CdtrAcct", required = true)
    protected CashAccount16CHIdAndCurrency cdtrAcct;

    @XmlElement(name = "CdtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification4CHFinId cdtrAgt;

    // Optional; null writes no CdtrSchmeId element.
    @XmlElement(name = "CdtrSchmeId")
    protected PartyIdentification32CHPrivId cdtrSchmeId;

    // Has no setter; it is filled only through the list returned by getDrctDbtTxInf.
    @XmlElement(name = "DrctDbtTxInf", required = true)
    protected List<DirectDebitTransactionInformation9CH> drctDbtTxInf;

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

    public void setPmtTpInf(PaymentTypeInformation20CH value) {
        this.pmtTpInf = value;
    }

    public void setReqdColltnDt(XMLGregorianCalendar value) {
        this.reqdColltnDt = value;
    }

    public void setCdtr(PartyIdentification32CHNameAndAddress value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount16CHIdAndCurrency value) {
        this.cdtrAcct = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification4CHFinId value) {
        this.cdtrAgt = value;
    }

    public void setCdtrSchmeId(PartyIdentification32CHPrivId value) {
        this.cdtrSchmeId = value;
    }

    /**
     * Live list of the DrctDbtTxInf elements; add to it to write more of them.
     */
    public List<DirectDebitTransactionInformation9CH> getDrctDbtTxInf() {
        // Created lazily on first access, so the getter never returns null and callers can add to
        // it at once.
        if (drctDbtTxInf == null) {
            drctDbtTxInf = new ArrayList<>();
        }
        return this.drctDbtTxInf;
    }
}
