/*
 * JAXB binding of an organisation identification that holds only an optional Othr element carrying
 * a generic identifier.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationIdentification4", propOrder = {
    "othr"
})
public class OrganisationIdentification4 {

    @XmlElement(name = "Othr")
    protected GenericOrganisationIdentification1 othr;

    public void setOthr(GenericOrganisationIdentification1 value) {
        this.othr = value;
    }
}
