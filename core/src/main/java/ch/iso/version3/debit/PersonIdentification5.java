/*
 * Wraps one generic person identification as the Othr element, set through its setter; if it stays
 * null, the enclosing element is written with no content.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonIdentification5", propOrder = {
    "othr"
})
public class PersonIdentification5 {

    @XmlElement(name = "Othr")
    protected GenericPersonIdentification1 othr;

    public void setOthr(GenericPersonIdentification1 value) {
        this.othr = value;
    }
}
