/*
 * Wraps the service level code as the single Cd child of this XML type, bound by JAXB through the
 * field.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type ServiceLevel8-CH_Code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceLevel8-CH_Code", propOrder = {"cd"})
public class ServiceLevel8CHCode {

    // Limited to ServiceLevel8CodeCH; currently only SEPA.
    @XmlElement(name = "Cd", required = true)
    protected ServiceLevel8CodeCH cd;

    public void setCd(ServiceLevel8CodeCH value) {
        this.cd = value;
    }
}
