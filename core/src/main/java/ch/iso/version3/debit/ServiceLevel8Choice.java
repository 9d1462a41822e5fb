/*
 * Names a service level by a proprietary text code in Prtry; the credit package class of the same
 * name uses Cd instead.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceLevel8Choice", propOrder = {
    "prtry"
})
public class ServiceLevel8Choice {

    @XmlElement(name = "Prtry")
    protected String prtry;

    public void setPrtry(String value) {
        this.prtry = value;
    }
}
