/*
 * Groups the optional SvcLvl and LclInstrm choice wrappers, written in that order. Either or both
 * may stay null, and a null one is then omitted.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation19-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation19-CH", propOrder = {"svcLvl", "lclInstrm"})
public class PaymentTypeInformation19CH {

    @XmlElement(name = "SvcLvl")
    protected ServiceLevel8Choice svcLvl;

    @XmlElement(name = "LclInstrm")
    protected LocalInstrument2Choice lclInstrm;

    public void setSvcLvl(ServiceLevel8Choice value) {
        this.svcLvl = value;
    }

    public void setLclInstrm(LocalInstrument2Choice value) {
        this.lclInstrm = value;
    }
}
