/*
 * JAXB binding of a party id choice that offers only OrgId, an organisation identification holding
 * a list of Othr identifiers. A Party38Choice with a null orgId writes an empty Id element.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Party38Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party38Choice", propOrder = {"orgId"})
public class Party38Choice {

    @XmlElement(name = "OrgId")
    protected OrganisationIdentification29 orgId;

    public void setOrgId(OrganisationIdentification29 value) {
        this.orgId = value;
    }
}
