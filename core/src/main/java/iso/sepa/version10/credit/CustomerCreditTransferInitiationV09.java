package iso.sepa.version10.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerCreditTransferInitiationV09.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerCreditTransferInitiationV09", propOrder = {"grpHdr", "pmtInf"})
public class CustomerCreditTransferInitiationV09 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader85 grpHdr;

    // Required, yet an empty list writes no PmtInf element at all; entries are written in list
    // order.
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstruction30> pmtInf;

    public void setGrpHdr(GroupHeader85 value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstruction30> getPmtInf() {
        // Created on first call so callers never see null. There is no setter, so this getter is
        // the only way to fill the list.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
