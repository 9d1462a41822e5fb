/*
 * One payment instruction block: PmtInfId, PmtMtd, optional BtchBookg, NbOfTxs, CtrlSum and
 * PmtTpInf, the execution date, then Dbtr with DbtrAcct and DbtrAgt, and finally the repeating
 * CdtTrfTxInf transactions. JAXB writes all eleven fields in propOrder sequence, whatever order
 * the setters run in. NbOfTxs and CtrlSum are stored as given and are not computed from the
 * transaction list.
 */
package ch.sepa.version3.credit;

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
 * Java class for the complex type PaymentInstructionInformation3-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstructionInformation3-CH", propOrder = {"pmtInfId", "pmtMtd", "btchBookg", "nbOfTxs", "ctrlSum", "pmtTpInf", "reqdExctnDt", "dbtr", "dbtrAcct", "dbtrAgt", "cdtTrfTxInf"})
public class PaymentInstructionInformation3CH {

    @XmlElement(name = "PmtInfId", required = true)
    protected String pmtInfId;

    @XmlElement(name = "PmtMtd", required = true)
    protected PaymentMethod3Code pmtMtd;

    // A boxed Boolean, so leaving it null omits BtchBookg altogether, which differs from writing
    // false.
    @XmlElement(name = "BtchBookg")
    protected Boolean btchBookg;

    @XmlElement(name = "NbOfTxs")
    protected String nbOfTxs;

    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;

    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation19CH pmtTpInf;

    // Annotated as xsd:date, unlike CreDtTm in the group header, which is dateTime.
    @XmlElement(name = "ReqdExctnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdExctnDt;

    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification32CH dbtr;

    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount16CHIdTpCcy dbtrAcct;

    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification4CHBicOrClrId dbtrAgt;

    // A required repeating element with no setter; fill it through getCdtTrfTxInf.
    @XmlElement(name = "CdtTrfTxInf", required = true)
    protected List<CreditTransferTransactionInformation10CH> cdtTrfTxInf;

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

    public void setPmtTpInf(PaymentTypeInformation19CH value) {
        this.pmtTpInf = value;
    }

    public void setReqdExctnDt(XMLGregorianCalendar value) {
        this.reqdExctnDt = value;
    }

    public void setDbtr(PartyIdentification32CH value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount16CHIdTpCcy value) {
        this.dbtrAcct = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification4CHBicOrClrId value) {
        this.dbtrAgt = value;
    }

    /**
     * Live list of the CdtTrfTxInf elements; add to it to write more of them.
     */
    public List<CreditTransferTransactionInformation10CH> getCdtTrfTxInf() {
        // Creates the list on first access, so callers never get null back.
        if (cdtTrfTxInf == null) {
            cdtTrfTxInf = new ArrayList<>();
        }
        // Returns the live list, not a copy. Each element the caller adds becomes one CdtTrfTxInf,
        // in list order.
        return this.cdtTrfTxInf;
    }
}
