/*
 * Names a clearing system by a Cd code string only. ClearingSystemMemberIdentification2 places it
 * before the member id, and a null cd leaves an empty ClrSysId.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type ClearingSystemIdentification2Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClearingSystemIdentification2Choice", propOrder = {"cd"})
public class ClearingSystemIdentification2Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    public void setCd(String value) {
        this.cd = value;
    }
}
