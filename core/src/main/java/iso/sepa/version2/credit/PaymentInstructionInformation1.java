/*
 * One payment instruction block of pain.001.001.02. The debtor-side data is set once through the
 * setters, and the credit transfer transactions are added to the list that getCdtTrfTxInf returns.
 * JAXB writes the fields in propOrder, so the block's own data always comes before its
 * transactions. The instruction id and the payment type information are optional; the other fields
 * are declared mandatory but are not checked by the setters.
 */
package iso.sepa.version2.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstructionInformation1", propOrder = {
    "pmtInfId",
    "pmtMtd",
    "pmtTpInf",
    "reqdExctnDt",
    "dbtr",
    "dbtrAcct",
    "dbtrAgt",
    "cdtTrfTxInf"
})
public class PaymentInstructionInformation1 {

    @XmlElement(name = "PmtInfId")
    protected String pmtInfId;
    // Written as the enum constant name, for example TRF.
    @XmlElement(name = "PmtMtd", required = true)
    @XmlSchemaType(name = "string")
    protected PaymentMethod3Code pmtMtd;
    @XmlElement(name = "PmtTpInf")
    protected PaymentTypeInformation1 pmtTpInf;
    // Declared as xs:date, while the group header's creation stamp is xs:dateTime.
    @XmlElement(name = "ReqdExctnDt", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar reqdExctnDt;
    @XmlElement(name = "Dbtr", required = true)
    protected PartyIdentification8 dbtr;
    @XmlElement(name = "DbtrAcct", required = true)
    protected CashAccount7 dbtrAcct;
    @XmlElement(name = "DbtrAgt", required = true)
    protected BranchAndFinancialInstitutionIdentification3 dbtrAgt;
    // Filled only through the getter below, since no setter replaces the list.
    @XmlElement(name = "CdtTrfTxInf", required = true)
    protected List<CreditTransferTransactionInformation1> cdtTrfTxInf;

    public void setPmtInfId(String value) {
        this.pmtInfId = value;
    }

    public void setPmtMtd(PaymentMethod3Code value) {
        this.pmtMtd = value;
    }

    public void setPmtTpInf(PaymentTypeInformation1 value) {
        this.pmtTpInf = value;
    }

    public void setReqdExctnDt(XMLGregorianCalendar value) {
        this.reqdExctnDt = value;
    }

    public void setDbtr(PartyIdentification8 value) {
        this.dbtr = value;
    }

    public void setDbtrAcct(CashAccount7 value) {
        this.dbtrAcct = value;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification3 value) {
        this.dbtrAgt = value;
    }

    // Lazily creates and returns the live list; adding to it changes what is marshalled, and an
    // empty list writes no CdtTrfTxInf element.
    public List<CreditTransferTransactionInformation1> getCdtTrfTxInf() {
        if (cdtTrfTxInf == null) {
            cdtTrfTxInf = new ArrayList<>();
        }
        return this.cdtTrfTxInf;
    }
}
