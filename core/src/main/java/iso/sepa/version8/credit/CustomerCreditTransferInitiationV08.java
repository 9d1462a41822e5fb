package iso.sepa.version8.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerCreditTransferInitiationV08.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerCreditTransferInitiationV08", propOrder = {"grpHdr", "pmtInf"})
public class CustomerCreditTransferInitiationV08 {

    // GrpHdr is written first, then every PmtInf, as propOrder fixes.
    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader48 grpHdr;

    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstruction22> pmtInf;

    public void setGrpHdr(GroupHeader48 value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstruction22> getPmtInf() {
        // Lazy and live; nothing here keeps the header's NbOfTxs or CtrlSum in step with the
        // instructions added.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
