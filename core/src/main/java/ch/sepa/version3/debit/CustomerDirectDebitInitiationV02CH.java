package ch.sepa.version3.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerDirectDebitInitiationV02-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDirectDebitInitiationV02-CH", propOrder = {"grpHdr", "pmtInf"})
public class CustomerDirectDebitInitiationV02CH {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader39CH grpHdr;

    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstructionInformation4CH> pmtInf;

    public void setGrpHdr(GroupHeader39CH value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstructionInformation4CH> getPmtInf() {
        // First access creates the list; the live field is returned, so entries added by callers
        // become PmtInf elements in list order.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
