package iso.sepa.version8.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerDirectDebitInitiationV07.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDirectDebitInitiationV07", propOrder = {"grpHdr", "pmtInf"})
public class CustomerDirectDebitInitiationV07 {

    // Written before any PmtInf, as propOrder fixes.
    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader55 grpHdr;

    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstruction21> pmtInf;

    public void setGrpHdr(GroupHeader55 value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstruction21> getPmtInf() {
        // Created on first access; each added instruction becomes one PmtInf in list order, and an
        // empty list writes none.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
