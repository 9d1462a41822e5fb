/*
 * Identifies a member of a clearing system: the optional ClrSysId followed by the required MmbId
 * string, in propOrder sequence.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type ClearingSystemMemberIdentification2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClearingSystemMemberIdentification2", propOrder = {"clrSysId", "mmbId"})
public class ClearingSystemMemberIdentification2 {

    @XmlElement(name = "ClrSysId")
    protected ClearingSystemIdentification2Choice clrSysId;

    // Stored as given; nothing here enforces required, so a null member id writes no MmbId
    // element.
    @XmlElement(name = "MmbId", required = true)
    protected String mmbId;

    public void setClrSysId(ClearingSystemIdentification2Choice value) {
        this.clrSysId = value;
    }

    public void setMmbId(String value) {
        this.mmbId = value;
    }
}
