/*
 * Wraps an organisation identification as the required OrgId child of this party type.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Party6-CH_OrgId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party6-CH_OrgId", propOrder = {"orgId"})
public class Party6CHOrgId {

    // Required in the schema, though the setter accepts null without a check.
    @XmlElement(name = "OrgId", required = true)
    protected OrganisationIdentification4CH2 orgId;

    public void setOrgId(OrganisationIdentification4CH2 value) {
        this.orgId = value;
    }
}
