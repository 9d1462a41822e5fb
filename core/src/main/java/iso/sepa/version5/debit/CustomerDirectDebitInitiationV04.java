/*
 * JAXB binding of the direct debit initiation body: one GrpHdr header followed by a list of PmtInf
 * payment instructions, written in that order.
 */
package iso.sepa.version5.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerDirectDebitInitiationV04", propOrder = {
    "grpHdr",
    "pmtInf"
})
public class CustomerDirectDebitInitiationV04 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader55 grpHdr;
    @XmlElement(name = "PmtInf", required = true)
    protected List<PaymentInstruction10> pmtInf;

    public void setGrpHdr(GroupHeader55 value) {
        this.grpHdr = value;
    }

    // Lazily created live list; each PaymentInstruction10 added becomes one PmtInf element, in
    // insertion order. Although the field is marked required, it stays null and no PmtInf is
    // written until this getter is called.
    public List<PaymentInstruction10> getPmtInf() {
        if (pmtInf == null) {
            pmtInf = new ArrayList<>();
        }
        return this.pmtInf;
    }
}
