package iso.sepa.version10.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerDirectDebitInitiationV08.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDirectDebitInitiationV08", propOrder = {"grpHdr", "pmtInf"})
public class CustomerDirectDebitInitiationV08 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader83 grpHdr;

    // Required, but an empty list writes no PmtInf at all; entries are written in the order added.
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstruction29> pmtInf;

    public void setGrpHdr(GroupHeader83 value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstruction29> getPmtInf() {
        // Created lazily, so this never returns null. With no setter, this getter is the only way
        // to fill the list.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
