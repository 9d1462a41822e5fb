/*
 * Describes one batch of direct debits for a single creditor: ids, method, counts, type
 * information, collection date, creditor party, account, agent and scheme id, then the
 * transactions. JAXB writes the fields in propOrder, so reordering that list changes the element
 * order and can break schema validity. Callers set the scalar parts through setters and add
 * transactions to the list from getDrctDbtTxInf.
 */
package iso.sepa.version5.debit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstruction10", propOrder = {
    "pmtInfId",
    "pmtMtd",
    "nbOfTxs",
    "ctrlSum",
    "pmtTpInf",
    "reqdColltnDt",
    "cdtr",
    "cdtrAcct",
    "cdtrAgt",
    "cdtrSchmeId",
    "drctDbtTxInf"
})
public class PaymentInstruction10 {

    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;
    // PaymentMethod2Code has DD as its only constant, so once set PmtMtd is written as DD.
    @XmlElement(name = "PmtMtd", required = true)
    @XmlSchemaType(name = "string")
    protected PaymentMethod2Code pmtMtd;
    // Optional here, unlike the header's count; text such as "2" for two transactions, set by the
    // caller.
    @XmlElement(name = "NbOfTxs")
    protected String nbOfTxs;
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;
    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation24 pmtTpInf;
    // Bound to xs:date, so it names a collection day rather than a timestamp.
    @XmlElement(name = "ReqdColltnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdColltnDt;
    @XmlElement(name = "Cdtr", required = true)
    protected PartyIdentification43 cdtr;
    @XmlElement(name = "CdtrAcct", required = true)
    protected CashAccount24 cdtrAcct;
    @XmlElement(name = "CdtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification5 cdtrAgt;
    // Reuses the party type, so the scheme id is written as a party block with whichever of Nm,
    // PstlAdr and Id are set.
    @XmlElement(name = "CdtrSchmeId")
    protected PartyIdentification43 cdtrSchmeId;
    @XmlElement(name = "DrctDbtTxInf", required = true)
    protected List<DirectDebitTransactionInformation13> drctDbtTxInf;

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

    public void setPmtTpInf(PaymentTypeInformation24 value) {
        this.pmtTpInf = value;
    }

    public void setReqdColltnDt(XMLGregorianCalendar value) {
        this.reqdColltnDt = value;
    }

    public void setCdtr(PartyIdentification43 value) {
        this.cdtr = value;
    }

    public void setCdtrAcct(CashAccount24 value) {
        this.cdtrAcct = value;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification5 value) {
        this.cdtrAgt = value;
    }

    public void setCdtrSchmeId(PartyIdentification43 value) {
        this.cdtrSchmeId = value;
    }

    // Creates the list on first call and returns the same live list afterwards; with no setter,
    // transactions are added to it, and an empty list writes no DrctDbtTxInf.
    public List<DirectDebitTransactionInformation13> getDrctDbtTxInf() {
        if (drctDbtTxInf == null) {
            drctDbtTxInf = new ArrayList<>();
        }
        return this.drctDbtTxInf;
    }
}
