/*
 * JAXB wrapper holding one optional MndtRltdInf element of type MandateRelatedInformation8. If it
 * stays null while this object is set on a transaction, DrctDbtTx is written as an empty element.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransaction7", propOrder = {
    "mndtRltdInf"
})
public class DirectDebitTransaction7 {

    @XmlElement(name = "MndtRltdInf")
    protected MandateRelatedInformation8 mndtRltdInf;

    public void setMndtRltdInf(MandateRelatedInformation8 value) {
        this.mndtRltdInf = value;
    }
}
