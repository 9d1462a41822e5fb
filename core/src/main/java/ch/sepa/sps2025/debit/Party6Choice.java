/*
 * Identifies a party as an organisation (OrgId) or a private person (PrvtId). Nothing enforces the
 * choice: setting both writes both, OrgId first, and setting neither leaves an empty Id element.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type Party6Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Party6Choice", propOrder = {"orgId", "prvtId"})
public class Party6Choice {

    @XmlElement(name = "OrgId")
    protected OrganisationIdentification4 orgId;

    @XmlElement(name = "PrvtId")
    protected PersonIdentification5 prvtId;

    public void setOrgId(OrganisationIdentification4 value) {
        this.orgId = value;
    }

    public void setPrvtId(PersonIdentification5 value) {
        this.prvtId = value;
    }
}
