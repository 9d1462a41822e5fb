/*
 * Wraps an organisation identification as the OrgId child of a party's Id element in the credit
 * transfer message. Only this branch of the choice is mapped, so a party built with this type can
 * be identified only as an organisation.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party6Choice", propOrder = {
    "orgId"
})
public class Party6Choice {

    @XmlElement(name = "OrgId")
    protected OrganisationIdentification4 orgId;

    public void setOrgId(OrganisationIdentification4 value) {
        this.orgId = value;
    }
}
