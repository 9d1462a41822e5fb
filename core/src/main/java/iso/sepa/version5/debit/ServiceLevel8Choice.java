/*
 * Maps the service level choice with only its code branch; the code is written as the Cd child of
 * SvcLvl.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceLevel8Choice", propOrder = {
    "cd"
})
public class ServiceLevel8Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    public void setCd(String value) {
        this.cd = value;
    }
}
