package ch.sepa.sps2025.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerDirectDebitInitiationV02.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDirectDebitInitiationV02", propOrder = {"grpHdr", "pmtInf"})
public class CustomerDirectDebitInitiationV02 {

    // propOrder writes GrpHdr before every PmtInf. Renaming a field means updating propOrder as
    // well.
    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader39 grpHdr;

    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstructionInformation4> pmtInf;

    public void setGrpHdr(GroupHeader39 value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstructionInformation4> getPmtInf() {
        // There is no setter for this list, so callers fill this one instance. An empty list
        // writes no PmtInf element.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
