/*
 * Holds one required MndtRltdInf child, nesting MandateRelatedInformation6CH under DrctDbtTx in a
 * direct debit transaction.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type DirectDebitTransaction6-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DirectDebitTransaction6-CH", propOrder = {"mndtRltdInf"})
public class DirectDebitTransaction6CH {

    @XmlElement(name = "MndtRltdInf", required = true)
    protected MandateRelatedInformation6CH mndtRltdInf;

    public void setMndtRltdInf(MandateRelatedInformation6CH value) {
        this.mndtRltdInf = value;
    }
}
