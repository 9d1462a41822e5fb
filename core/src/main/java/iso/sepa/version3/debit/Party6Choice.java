/*
 * Wraps a private person's identification as the PrvtId child of a party's Id. Only this branch is
 * mapped, whereas the credit transfer version maps the organisation branch.
 */
package iso.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party6Choice", propOrder = {
    "prvtId"
})
public class Party6Choice {

    @XmlElement(name = "PrvtId")
    protected PersonIdentification5 prvtId;

    public void setPrvtId(PersonIdentification5 value) {
        this.prvtId = value;
    }
}
