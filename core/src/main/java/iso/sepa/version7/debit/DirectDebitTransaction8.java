/*
 * Wraps the optional MandateRelatedInformation10 written as the MndtRltdInf child of DrctDbtTx; if
 * it is never set but this object is, DrctDbtTx is written with no children.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransaction8.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransaction8", propOrder = {"mndtRltdInf"})
public class DirectDebitTransaction8 {

    @XmlElement(name = "MndtRltdInf")
    protected MandateRelatedInformation10 mndtRltdInf;

    public void setMndtRltdInf(MandateRelatedInformation10 value) {
        this.mndtRltdInf = value;
    }
}
