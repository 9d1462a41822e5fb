/*
 * Carries a scheme name as free text in Prtry, the only branch of this choice; the setter stores
 * the string, and JAXB writes it as given.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonIdentificationSchemeName1Choice", propOrder = {
    "prtry"
})
public class PersonIdentificationSchemeName1Choice {

    @XmlElement(name = "Prtry")
    protected String prtry;

    public void setPrtry(String value) {
        this.prtry = value;
    }
}
