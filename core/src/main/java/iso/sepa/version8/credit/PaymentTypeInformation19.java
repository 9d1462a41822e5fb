/*
 * Holds payment type information, here only an optional service level, for PaymentInstruction22.
 */
package iso.sepa.version8.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation19.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation19", propOrder = {"svcLvl"})
public class PaymentTypeInformation19 {

    // If this object is set but the service level is null, an empty PmtTpInf element is written.
    @XmlElement(name = "SvcLvl")
    protected ServiceLevel8Choice svcLvl;

    public void setSvcLvl(ServiceLevel8Choice value) {
        this.svcLvl = value;
    }
}
