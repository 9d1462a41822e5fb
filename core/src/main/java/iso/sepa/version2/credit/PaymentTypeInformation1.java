/*
 * Wraps an optional service level choice; if svcLvl is null but this object is set, the payment
 * type element is written with no SvcLvl child.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation1", propOrder = {
    "svcLvl"
})
public class PaymentTypeInformation1 {

    @XmlElement(name = "SvcLvl")
    protected ServiceLevel2Choice svcLvl;

    public void setSvcLvl(ServiceLevel2Choice value) {
        this.svcLvl = value;
    }
}
