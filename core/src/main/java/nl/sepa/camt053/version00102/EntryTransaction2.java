/*
 * One transaction inside an entry's details, read from the XML by JAXB field access. It holds
 * references, amount details, charges, related parties and agents, purpose, remittance information
 * and the return reason. Each single-valued getter returns null when its element was absent, while
 * getChrgs creates an empty list on its first call and so never returns null.
 */
package nl.sepa.camt053.version00102;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntryTransaction2", propOrder = {
    "refs",
    "amtDtls",
    "chrgs",
    "rltdPties",
    "rltdAgts",
    "purp",
    "rmtInf",
    "rtrInf"
})
public class EntryTransaction2 {

    @XmlElement(name = "Refs")
    protected TransactionReferences2 refs;
    @XmlElement(name = "AmtDtls")
    protected AmountAndCurrencyExchange3 amtDtls;
    @XmlElement(name = "Chrgs")
    protected List<ChargesInformation6> chrgs;
    @XmlElement(name = "RltdPties")
    protected TransactionParty2 rltdPties;
    @XmlElement(name = "RltdAgts")
    protected TransactionAgents2 rltdAgts;
    @XmlElement(name = "Purp")
    protected Purpose2Choice purp;
    @XmlElement(name = "RmtInf")
    protected RemittanceInformation5 rmtInf;
    @XmlElement(name = "RtrInf")
    protected ReturnReasonInformation10 rtrInf;

    public TransactionReferences2 getRefs() {
        return refs;
    }

    // The instructed amount sits three calls deep, at getAmtDtls().getInstdAmt().getAmt(), and any
    // step can be null.
    public AmountAndCurrencyExchange3 getAmtDtls() {
        return amtDtls;
    }

    public List<ChargesInformation6> getChrgs() {
        // The returned list is the object's own field, so changes to it change this transaction.
        if (chrgs == null) {
            chrgs = new ArrayList<>();
        }
        return this.chrgs;
    }

    public TransactionParty2 getRltdPties() {
        return rltdPties;
    }

    public TransactionAgents2 getRltdAgts() {
        return rltdAgts;
    }

    public Purpose2Choice getPurp() {
        return purp;
    }

    public RemittanceInformation5 getRmtInf() {
        return rmtInf;
    }

    // Null when the transaction has no RtrInf element.
    public ReturnReasonInformation10 getRtrInf() {
        return rtrInf;
    }
}
