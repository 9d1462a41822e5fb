/*
 * Wraps mandate details as the DrctDbtTx element of one direct debit transaction.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransaction10.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransaction10", propOrder = {"mndtRltdInf"})
public class DirectDebitTransaction10 {

    // Optional; if this stays null while the wrapper is set, JAXB writes an empty DrctDbtTx
    // element.
    @XmlElement(name = "MndtRltdInf")
    protected MandateRelatedInformation14 mndtRltdInf;

    public void setMndtRltdInf(MandateRelatedInformation14 value) {
        this.mndtRltdInf = value;
    }
}
