/*
 * JAXB binding of an organisation id scheme name that holds only the Cd code element. It is the
 * SchmeNm of GenericOrganisationIdentification1, and setCd stores the code without checking it.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type OrganisationIdentificationSchemeName1Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationIdentificationSchemeName1Choice", propOrder = {"cd"})
public class OrganisationIdentificationSchemeName1Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    public void setCd(String value) {
        this.cd = value;
    }
}
