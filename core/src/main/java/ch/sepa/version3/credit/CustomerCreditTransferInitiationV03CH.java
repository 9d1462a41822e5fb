package ch.sepa.version3.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CustomerCreditTransferInitiationV03-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerCreditTransferInitiationV03-CH", propOrder = {"grpHdr", "pmtInf"})
public class CustomerCreditTransferInitiationV03CH {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader32CH grpHdr;

    // Each entry becomes one PmtInf element, in list order, after GrpHdr.
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstructionInformation3CH> pmtInf;

    public void setGrpHdr(GroupHeader32CH value) {
        this.grpHdr = value;
    }

    /**
     * Live list of the PmtInf elements; add to it to write more of them.
     */
    public List<PaymentInstructionInformation3CH> getPmtInf() {
        // Created on first access and returned as the field itself, so callers fill it in place;
        // there is no setter.
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
