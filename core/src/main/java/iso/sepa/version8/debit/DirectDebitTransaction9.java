/*
 * Carries the mandate details of one direct debit transaction, as DrctDbtTx inside
 * DirectDebitTransactionInformation22.
 */
package iso.sepa.version8.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransaction9.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransaction9", propOrder = {"mndtRltdInf"})
public class DirectDebitTransaction9 {

    // Optional: null leaves MndtRltdInf out, while a set object with no fields writes an empty
    // element.
    @XmlElement(name = "MndtRltdInf")
    protected MandateRelatedInformation11 mndtRltdInf;

    public void setMndtRltdInf(MandateRelatedInformation11 value) {
        this.mndtRltdInf = value;
    }
}
