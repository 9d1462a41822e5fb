/*
 * Holds a service level as a Cd code string only. A null code leaves SvcLvl empty if this object
 * is attached.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type ServiceLevel8Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceLevel8Choice", propOrder = {"cd"})
public class ServiceLevel8Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    public void setCd(String value) {
        this.cd = value;
    }
}
