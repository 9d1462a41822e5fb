/*
 * Local instrument given as a Cd string, a Prtry string, or both. Neither is checked here, and
 * each non-null one is written, Cd first.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type LocalInstrument2Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalInstrument2Choice", propOrder = {"cd", "prtry"})
public class LocalInstrument2Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    @XmlElement(name = "Prtry")
    protected String prtry;

    public void setCd(String value) {
        this.cd = value;
    }

    public void setPrtry(String value) {
        this.prtry = value;
    }
}
