/*
 * JAXB binding of the credit transfer initiation body: one GrpHdr header followed by a list of
 * PmtInf payment instructions, written in that order.
 */
package iso.sepa.version5.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerCreditTransferInitiationV05", propOrder = {
    "grpHdr",
    "pmtInf"
})
public class CustomerCreditTransferInitiationV05 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader48 grpHdr;
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstruction9> pmtInf;

    public void setGrpHdr(GroupHeader48 value) {
        this.grpHdr = value;
    }

    // Lazily created live list; each PaymentInstruction9 added becomes one PmtInf element, in
    // insertion order. The field is marked required, yet it stays null, and no PmtInf is written,
    // until this getter is called.
    public List<PaymentInstruction9> getPmtInf() {
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
